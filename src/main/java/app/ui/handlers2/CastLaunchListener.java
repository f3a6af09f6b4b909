/*
 * Takes the series response from an RxJava stream and starts the season's first listed episode,
 * after moving the episode whose id matches the series item to index 0. The source-chooser setting
 * and the flags on that episode's first video pick one path: a quality dialog, the embed activity,
 * LinkResolver with SourceLoadCallback, a cast queue popup through showQueuePopup2, or the local
 * player. The callbacks built here are given this listener and read its three fields.
 */
package app.ui.handlers2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.elsator.R;
import com.elsator.ui.player.activities.EmbedActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import responses.SerieResponse;
import castqueue.CastQueueManager;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;
import media.MediaTitle;
import media.SerieItem;
import model2.Episode;
import model2.StreamSource;
import androidx.appcompat.widget.PopupMenu;
import io.reactivex.rxjava3.core.Observer;
import resolver.LinkResolver;

public final class CastLaunchListener implements Observer {
    /**
     * Set once by the constructor; onNext and the callbacks built from this listener read these as
     * the launch arguments for the player methods.
     */
    public final SerieDetailsActivity activity;
    public final SerieItem details;
    public final MediaTitle episode;

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    public CastLaunchListener(SerieDetailsActivity serieDetailsActivity, SerieItem serieItem, MediaTitle mediaTitle) {
        this.activity = serieDetailsActivity;
        this.details = serieItem;
        this.episode = mediaTitle;
    }

    @Override
    @SuppressLint({"StaticFieldLeak"})
    public final void onNext(Object obj) {
        // The stream must emit SerieResponse objects; any other type throws ClassCastException
        // here.
        SerieResponse serieResponse = (SerieResponse) obj;
        // The history row's episode (its episode id) is the one resumed: it is put first of its season's episodes, where
        // every launch below reads the episode (the season's first episode had played whichever episode was left).
        java.util.List<Episode> seasonEpisodes = serieResponse.getEpisodes();
        // Ids are compared as strings, and a null list or no match leaves the order as it is.
        // Example: ids 5, 7, 9 with episode id "9" swap indexes 0 and 2, giving 9, 7, 5; only the
        // first match moves.
        for (int i = 0; seasonEpisodes != null && i < seasonEpisodes.size(); i++) {
            if (String.valueOf(seasonEpisodes.get(i).getId()).equals(this.details.getEpisodeId())) {
                java.util.Collections.swap(seasonEpisodes, 0, i);
                break;
            }
        }
        SerieDetailsActivity serieDetailsActivity = this.activity;
        MediaTitle mediaTitle = this.episode;
        SerieItem serieItem = this.details;
        // Every branch reads episode 0 and its video list, so the response needs at least one
        // episode, and the branches after this one also need at least one video. With the setting
        // at 1 the user picks a source by label and StreamSourceSelectionListener handles the
        // pick.
        if (serieDetailsActivity.appSettings.getSettings().getSourceChooser() == 1) {
            String[] strArr = new String[((Episode) serieResponse.getEpisodes().get(0)).getVideos().size()];
            for (int i = 0; i < ((Episode) serieResponse.getEpisodes().get(0)).getVideos().size(); i++) {
                strArr[i] = String.valueOf(((StreamSource) ((Episode) serieResponse.getEpisodes().get(0)).getVideos().get(i)).getLabel());
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(serieDetailsActivity, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            builder.setItems(strArr, new StreamSourceSelectionListener(this, serieResponse, serieItem, mediaTitle));
            builder.show();
        } else if (((StreamSource) ((Episode) serieResponse.getEpisodes().get(0)).getVideos().get(0)).getEmbed() == 1) {
            Intent intent = new Intent(serieDetailsActivity, EmbedActivity.class);
            intent.putExtra("link", ((StreamSource) ((Episode) serieResponse.getEpisodes().get(0)).getVideos().get(0)).getLink());
            serieDetailsActivity.startActivity(intent);
        } else if (((StreamSource) ((Episode) serieResponse.getEpisodes().get(0)).getVideos().get(0)).getNeedsResolve() == 1) {
            LinkResolver linkResolver = new LinkResolver(serieDetailsActivity);
            // The callback is set before resolve() so the qualities the resolver reports reach
            // SourceLoadCallback.
            linkResolver.callback = new SourceLoadCallback(this, serieResponse);
            linkResolver.resolve(((StreamSource) ((Episode) serieResponse.getEpisodes().get(0)).getVideos().get(0)).getLink());
        } else {
            // Only links needing neither embed nor resolving reach here: a connected cast session
            // gets the queue popup, otherwise the local player starts.
            Session castSession = serieDetailsActivity.castSession;
            if (castSession != null && castSession.isConnected()) {
                showQueuePopup2(serieResponse, ((StreamSource) ((Episode) serieResponse.getEpisodes().get(0)).getVideos().get(0)).getLink());
            } else {
                SerieDetailsActivity.launchPlayer(serieDetailsActivity, serieItem, serieResponse, mediaTitle);
            }
        }
    }

    /**
     * Builds Cast media info for the stream URL in str and shows a popup whose choices
     * CastMenuItemHandler sends to the receiver. Media type 1 and stream type 1 are the Cast SDK's
     * movie and buffered values.
     */
    public final void showQueuePopup2(SerieResponse serieResponse, String str) {
        MediaMetadata mediaMetadata = new MediaMetadata(1);
        mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", serieResponse.getEpisodes().get(0).getTitle());
        mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", serieResponse.getEpisodes().get(0).getTitle());
        mediaMetadata.addImage(new WebImage(Uri.parse(str), 0, 0));
        MediaInfo.Builder builder = new MediaInfo.Builder(str);
        builder.setStreamType(1);
        builder.setMetadata(mediaMetadata);
        MediaInfo mediaInfo = builder.build();
        SerieDetailsActivity serieDetailsActivity = this.activity;
        // The session is read again from CastContext rather than the activity's field; without a
        // connected session or a remote client only a warning is logged and no popup appears.
        CastSession castSession = CastContext.getSharedInstance(serieDetailsActivity).getSessionManager().getCurrentCastSession();
        if (castSession == null || !castSession.isConnected()) {
            Timber.tag("SerieDetailsActivity").w("showQueuePopup(): not connected to a cast device");
            return;
        }
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            Timber.tag("SerieDetailsActivity").w("showQueuePopup(): null RemoteMediaClient");
            return;
        }
        CastQueueManager queueManager = CastQueueManager.getInstance(serieDetailsActivity);
        PopupMenu actionMenu = new PopupMenu(serieDetailsActivity, serieDetailsActivity.binding.popupAnchor);
        // The normal queue menu is used only when the queue manager is attached and holds items.
        // Example: attached with 3 items picks popup_add_to_queue; attached with 0 items picks the
        // detached menu.
        actionMenu.getMenuInflater().inflate(!queueManager.detached && queueManager.queueItems.size() != 0 ? R.menu.popup_add_to_queue : R.menu.detached_popup_add_to_queue, actionMenu.getMenu());
        actionMenu.setOnMenuItemClickListener(new CastMenuItemHandler(this, mediaInfo, remoteMediaClient, 0));
        actionMenu.show();
    }

    /**
     * A failed series request plays nothing; it logs the throwable and shows a short toast.
     */
    @Override
    public final void onError(Throwable th) {
        Timber.tag("SerieDetailsActivity").e(th, "onError(): series data request failed");
        Toast.makeText(this.activity, "Unable to load the series", Toast.LENGTH_SHORT).show();
    }
}
