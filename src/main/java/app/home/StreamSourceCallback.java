/*
 * Receives the stream data for one episode from an RxJava observable and decides how to play it. A
 * first-episode status other than 1, or any error, ends in a "not available" toast. Otherwise the
 * settings are checked in order: the embed-player setting opens a built embed URL, and the
 * quality-picker setting shows a list handled by SourceQualityClick. Failing both, the MediaItem's
 * own link is embedded, resolved, offered to the player choices, or offered to a cast queue popup
 * when a session is connected. Completion and subscription are ignored.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.elsator.R;
import com.elsator.ui.player.activities.EmbedActivity;

import app.util2.AppConstants;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import model2.MediaItem;
import responses.SerieResponse;
import castqueue.CastQueueManager;
import app.home.EpisodeAdapter.EpisodeViewHolder;
import androidx.appcompat.widget.PopupMenu;
import cast.CastSessionProvider;
import text.StringConcat;

import java.util.ArrayList;

public final class StreamSourceCallback implements Observer {
    public final MediaItem episode;
    /**
     * The episode position, passed through to the player choices and to SourceQualityClick.
     */
    public final int index;
    public final EpisodeViewHolder holder;

    public StreamSourceCallback(EpisodeViewHolder episodeViewHolder, MediaItem mediaItem, int i) {
        this.holder = episodeViewHolder;
        this.episode = mediaItem;
        this.index = i;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        SerieResponse serieResponse = (SerieResponse) obj;
        EpisodeViewHolder episodeViewHolder = this.holder;
        EpisodeAdapter adapter = episodeViewHolder.adapter;
        // Only the first episode of the response is checked; status 1 means playable, and any
        // other value stops here with a toast.
        if (serieResponse.getEpisodes().get(0).getStatus() != 1) {
            Context context = adapter.activity;
            Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), 0).show();
            return;
        }
        int embedPlayer = adapter.preferences.getSettings().getEmbedPlayer();
        MediaItem mediaItem = this.episode;
        // An embed-player setting of 1 overrides every later check. The query is built from the
        // item's IMDb id and season and the response's episode number. For example, id tt123,
        // season 2 and episode 5 give tv?imdb=tt123&season=2&episode=5 after the fixed base. The
        // URL is also logged.
        if (embedPlayer == 1) {
            String urlBuild = StringConcat.build("https://vidsrc.xyz/embed/", "tv?imdb=" + mediaItem.getImdbId() + "&season=" + mediaItem.getSeasonNumber() + "&episode=" + serieResponse.getEpisodes().get(0).getEpisodeNumber());
            Timber.d(urlBuild, new Object[0]);
            Intent intent = new Intent(adapter.activity, EmbedActivity.class);
            intent.putExtra("link", urlBuild);
            adapter.activity.startActivity(intent);
            return;
        }
        if (adapter.preferences.getSettings().getQualityPicker() == 1) {
            // One label per stream of the first episode, in the same order, so the dialog position
            // equals the stream index that SourceQualityClick reads.
            String[] qualities = new String[serieResponse.getEpisodes().get(0).getStreams().size()];
            for (int i = 0; i < serieResponse.getEpisodes().get(0).getStreams().size(); i++) {
                qualities[i] = String.valueOf(serieResponse.getEpisodes().get(0).getStreams().get(i).getQuality());
            }
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(adapter.activity, R.style.MyAlertDialogTheme);
            dialogBuilder.setTitle(R.string.source_quality);
            dialogBuilder.setCancelable(true);
            dialogBuilder.setItems(qualities, new SourceQualityClick(this, serieResponse, mediaItem, this.index));
            dialogBuilder.show();
            return;
        }
        // From here the values come from the MediaItem itself rather than the response. A null or
        // empty header or user agent leaves the earlier AppConstants values untouched.
        if (mediaItem.getHeader() != null && !mediaItem.getHeader().isEmpty()) {
            AppConstants.lastError = mediaItem.getHeader();
        }
        if (mediaItem.getUserAgent() != null && !mediaItem.getUserAgent().isEmpty()) {
            AppConstants.appName = mediaItem.getUserAgent();
        }
        adapter.seriesName = mediaItem.getGenreName();
        // getEmbed() must not be null, since equals is called on it. A value of "1" sends the
        // item's link to EmbedActivity.
        if (mediaItem.getEmbed().equals("1")) {
            String link = mediaItem.getLink();
            Intent intent2 = new Intent(adapter.activity, EmbedActivity.class);
            intent2.putExtra("link", link);
            adapter.activity.startActivity(intent2);
            return;
        }
        // A supported-hosts value of 1 routes the item's link through stream resolution instead of
        // playing it.
        if (mediaItem.getSupportedHosts() == 1) {
            EpisodeViewHolder.resolveStreams(episodeViewHolder, mediaItem, mediaItem.getLink());
            return;
        }
        Session currentSession = CastSessionProvider.getCurrentSession(adapter.activity);
        if (currentSession == null || !currentSession.isConnected()) {
            // Without a connected session, the URL offered is the first stream's URL from the
            // response, not the item's own link.
            EpisodeViewHolder.showPlayerChoices(episodeViewHolder, mediaItem, this.index, serieResponse.getEpisodes().get(0).getStreams().get(0).getUrl());
            return;
        }
        // Worked title example: season 2, episode 5 gives "S02E5 : name". Season 12 gives
        // "S12E12": only a one-digit season gets the "S0" prefix.
        CastSession currentSession2 = CastSessionProvider.getCurrentSession(adapter.activity);
        // Cast title in the form S<season>E<episode> : <episode name>
        String string = (String.valueOf(mediaItem.getSeasonNumber()).length() < 2 ? "S0" : "S") + mediaItem.getSeasonNumber() + "E" + mediaItem.getEpisodeNumber() + " : " + mediaItem.getEpisodeName();
        // Type 1 is the Cast SDK's movie media type. The title, subtitle and poster image are what
        // the receiver displays.
        MediaMetadata mediaMetadata = new MediaMetadata(1);
        mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", string);
        mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", mediaItem.getName());
        // Width and height of 0 leave the image size unspecified.
        mediaMetadata.addImage(new WebImage(Uri.parse(mediaItem.getPosterPath()), 0, 0));
        ArrayList arrayList = new ArrayList();
        // The cast content is the item's own link, and stream type 1 marks it as buffered rather
        // than live.
        MediaInfo.Builder builder = new MediaInfo.Builder(mediaItem.getLink());
        builder.setStreamType(1);
        builder.setMetadata(mediaMetadata);
        // The track list is empty, so no subtitle or audio tracks are sent to the receiver.
        builder.setMediaTracks(arrayList);
        MediaInfo mediaInfo = builder.build();
        RemoteMediaClient remoteMediaClient = currentSession2.getRemoteMediaClient();
        // Without a remote client the popup is not shown, and the case is only logged.
        if (remoteMediaClient == null) {
            Timber.tag("TAG").d("showQueuePopup(): null RemoteMediaClient");
            return;
        }
        CastQueueManager queueManager = CastQueueManager.getInstance(adapter.activity);
        PopupMenu actionMenu = new PopupMenu(adapter.activity, episodeViewHolder.binding.anchorView);
        // A detached manager or an empty queue gets the detached menu; every other state gets the
        // full queue menu.
        actionMenu.getMenuInflater().inflate((queueManager.detached || queueManager.queue.size() == 0) ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, actionMenu.getMenu());
        // Menu choices go to CastQueueMenuListener together with the built MediaInfo and the
        // remote client.
        actionMenu.setOnMenuItemClickListener(new CastQueueMenuListener(episodeViewHolder, mediaInfo, remoteMediaClient));
        actionMenu.show();
    }

    @Override
    public final void onError(Throwable th) {
        // The error is logged, and the same "not available" toast as for a bad status is shown.
        Timber.e(th);
        Context context = this.holder.adapter.activity;
        Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), 0).show();
    }
}
