/*
 * Plays a stream in the app's own player when a dialog option is clicked, keeping the MediaSource
 * so playback receives it. Mode 0 hands title, URL and source to MovieDetailsActivity.playInPlayer
 * and then cancels the dialog. Mode 1 calls AppUtils.playMediaInPlayer with the EpisodeHolder's
 * handler context and then only hides the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.home.CastSessionHandler;
import app.stream2.MediaSource;
import app.util2.AppUtils;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import media.MediaTitle;

/**
 * Dialog option that plays the stream in the app's own player, then closes the dialog.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    /**
     * Set by the constructor: 1 for an EpisodeHolder and 0 for a MovieDetailsActivity. The
     * activity field is cast to match it in onClick.
     */
    public final int mode;
    public final Object activity;
    public final MediaTitle item;
    public final String url;
    public final MediaSource callback;
    public final Dialog dialog;

    public DialogConfirmListener(CastSessionHandler.EpisodeHolder episodeHolder, String str, MediaTitle mediaTitle, MediaSource mediaSource, Dialog dialog) {
        this.mode = 1;
        this.activity = episodeHolder;
        this.url = str;
        this.item = mediaTitle;
        this.callback = mediaSource;
        this.dialog = dialog;
    }

    public DialogConfirmListener(Dialog dialog, MovieDetailsActivity movieDetailsActivity, MediaSource mediaSource, String str, MediaTitle mediaTitle) {
        this.mode = 0;
        this.activity = movieDetailsActivity;
        this.url = str;
        this.item = mediaTitle;
        this.callback = mediaSource;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        MediaSource callback = this.callback;
        MediaTitle item = this.item;
        String url = this.url;
        Object obj = this.activity;
        switch (mode) {
            case 0:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) obj;
                int defaultValue = MovieDetailsActivity.DEFAULT_VALUE;
                movieDetailsActivity.playInPlayer(item, url, callback);
                // cancel dismisses the dialog and, unlike hide, also fires any cancel listener
                // registered on it.
                dialog.cancel();
                return;
            default:
                // Any mode other than 0 reaches here, so activity must be an EpisodeHolder. Its
                // handler supplies the context passed to the player.
                AppUtils.playMediaInPlayer(((CastSessionHandler.EpisodeHolder) obj).handler.context, url, item, callback);
                dialog.hide();
                return;
        }
    }
}
