/*
 * Receives a series response and picks how to play one episode, looking only at the first episode
 * in the list. The checks run in a fixed order: availability status, the vidsrc setting, the
 * source-quality dialog setting, an embed link, host resolution through LinkResolver, a connected
 * cast session, the external-player sheet, and finally
 * VideoAdController.VideoAdListener.playEpisode. The first check that applies returns. The
 * activity and preferences come from owner.controller, and the three VideoAdListener fields hold
 * the same instance.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ui.callbacks.DialogActionClickListener;
import cast.CastSessionProvider;
import com.google.android.gms.cast.framework.Session;
import com.elsator.R;
import com.elsator.ui.player.activities.EmbedActivity;
import dialogs.DialogFactory;
import links.MarketLinkOpener;
import app.listeners.DeleteHistoryListener;
import app.listeners.DialogDismissListener;
import app.listeners.SourcePlayClickListener;
import model2.MediaItem;
import resolver.LinkResolver;
import responses.SerieResponse;
import windows.WindowUtils;
import app.util2.AppConstants;

/**
 * Handles the loaded episode of a series item and starts playback with the configured player.
 */
public final class CastOptionHost extends SourceDialogHolder implements io.reactivex.rxjava3.core.Observer {

    public final VideoAdController.VideoAdListener owner;
    /** The row under the name the history dialog's play button reads (app.listeners.DeleteHistoryListener). */
    public final VideoAdController.VideoAdListener host;
    public final MediaItem details;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object response) {
        SerieResponse serieResponse = (SerieResponse) response;
        VideoAdController controller = owner.controller;

        // Only the first episode is inspected, so the response must carry at least one; any status
        // other than 1 stops here with a toast.
        if (serieResponse.getEpisodes().get(0).getStatus() != 1) {
            Context context = controller.activity;
            Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), Toast.LENGTH_SHORT).show();
            return;
        }

        // The vidsrc setting is tested before the quality-dialog setting, so when both are 1 the
        // embed page wins.
        int playerType = controller.preferences.getSettings().getVidsrc();
        MediaItem movie = details;

        // vidsrc
        if (playerType == 1) {
            // The embed address carries the IMDb id and season number from details and the episode
            // number from the response; for example, season 2, episode 5 ends in
            // &season=2&episode=5.
            String src = MarketLinkOpener.join("https://vidsrc.xyz/embed/", "tv?imdb=" + movie.getImdbId() + "&season=" + movie.getSeasonNumber() + "&episode=" + serieResponse.getEpisodes().get(0).getEpisodeNumber());
            Object[] args = new Object[0];
            timber.log.Timber.i(src, args);
            Intent intent = new Intent(controller.activity, EmbedActivity.class);
            intent.putExtra("link", src);
            controller.activity.startActivity(intent);
            return;
        }

        if (controller.preferences.getSettings().getSourceQualityDialog() == 1) {
            // One label per stream source, in source order, so the index of a clicked label
            // matches its index in getStreamSources(); zero sources gives an empty list.
            String[] arrayOfString = new String[serieResponse.getEpisodes().get(0).getStreamSources().size()];
            int i;
            for (i = 0; i < serieResponse.getEpisodes().get(0).getStreamSources().size(); i++)
                arrayOfString[i] = String.valueOf(serieResponse.getEpisodes().get(0).getStreamSources().get(i).getQuality());
            AlertDialog.Builder builder = new AlertDialog.Builder((Context) controller.activity, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            CastOptionHost host = this;
            builder.setItems(arrayOfString, new SourceDialogClickListener(host, serieResponse, movie));
            builder.show();
            return;
        }

        // Header and user agent overwrite the shared static AppConstants fields only when
        // non-empty, so an item without them leaves whatever an earlier item stored.
        if ((movie.getHeader() != null) && (!movie.getHeader().isEmpty()))
            AppConstants.lastError = movie.getHeader();
        if ((movie.getUserAgent() != null) && (!movie.getUserAgent().isEmpty()))
            AppConstants.appName = movie.getUserAgent();
        String url = movie.getLink();
        // Set before the remaining branches, so the embed, resolver, cast and player paths all see
        // this item's genre name as showTitle.
        controller.showTitle = movie.getGenreName();
        // getEmbed() must be non-null here; only the exact string "1" opens EmbedActivity with the
        // item's own link.
        if (movie.getEmbed().equals("1")) {
            Intent intent = new Intent(controller.activity, EmbedActivity.class);
            intent.putExtra("link", url);
            controller.activity.startActivity(intent);
            return;
        }
        // Resolves the first stream source's link whatever its quality; the resolver is given a
        // QualitiesCallback built from owner and the item.
        if (movie.getSupportedHosts() == 1) {
            String selectedQualityVideoUrl = serieResponse.getEpisodes().get(0).getStreamSources().get(0).getLink();
            LinkResolver lk2 = new LinkResolver(controller.activity);
            lk2.callback = new QualitiesCallback(owner, movie);
            lk2.resolve(selectedQualityVideoUrl);
            return;
        }

        Session session = CastSessionProvider.getCurrentSession(controller.activity);
        // When a session exists and isConnected() returns true, the item goes to the queue popup instead of
        // a local player.
        if ((session != null) && session.isConnected()) {
            VideoAdController.VideoAdListener.showQueuePopup3(owner, movie, movie.getLink());
            return;
        }
        if (controller.preferences.getSettings().getExternalPlayerDialog() == 1) {
            final Dialog dialog = new Dialog(controller.activity);
            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); DialogFactory.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.applyLayout(dialog, params);
            // After WindowUtils.applyLayout fills params, gravity 80 and size -1 are the
            // platform's Gravity.BOTTOM and MATCH_PARENT, giving a full-size sheet anchored at the
            // bottom with the transparent background set above.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            final LinearLayout vlcPlayer = dialog.findViewById(R.id.vlc);
            final LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
            final LinearLayout easyPlexPlayer = dialog.findViewById(R.id.easyplexPlayer);
            final LinearLayout webCast = dialog.findViewById(R.id.webCast);
            vlcPlayer.setOnClickListener(new SourcePlayClickListener(this, movie, dialog, 1));
            mxPlayer.setOnClickListener(new DialogActionClickListener(this, movie, dialog, 2));
            webCast.setOnClickListener(new DeleteHistoryListener(this, movie, dialog, 1));
            easyPlexPlayer.setOnClickListener(new EasyPlexOptionListener(this, movie, dialog));

            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 2));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            return;
        }

        VideoAdController.VideoAdListener.playEpisode(owner, movie, movie.getLink());
    }

    /**
     * Any error from the request shows the same not-available toast as a bad episode status.
     */
    @Override
    public final void onError(Throwable t) {
        Context context = owner.controller.activity;
        Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), Toast.LENGTH_SHORT).show();
    }

    /**
     * owner, host and holder are all set to the same listener, and the superclass also receives it
     * along with the item.
     */
    public CastOptionHost(VideoAdController.VideoAdListener videoAdListener, MediaItem movie) {
        super(videoAdListener, movie);
        this.owner = videoAdListener;
        this.host = videoAdListener;
        this.holder = videoAdListener;
        this.details = movie;
    }

    /** The row under the name the "play with" sheet's rows read it (handlers2 DialogOptionClickListener). */
    public final VideoAdController.VideoAdListener holder;
}
