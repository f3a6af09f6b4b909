/*
 * Opens a stream in an external player when a dialog option is clicked. Mode 0, set by the
 * MovieDetailsActivity constructor, opens a movie through AppUtils.openMovieInExternalPlayer. Mode
 * 1, set by the StreamOptions constructor, opens an episode with the controller's context. Both
 * then dismiss the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.dralavan.listeners.StreamController;
import app.stream2.MediaSource;
import app.util2.AppUtils;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import media.MediaTitle;
import model2.Episode;

/**
 * Dialog option that opens a movie or an episode stream, then dismisses the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and the casts of target and item. Only 0 and 1 are ever set.
     */
    public final int mode;
    public final Object target;
    public final String url;
    public final Object item;
    public final Dialog dialog;

    public DialogClickListener(StreamController.StreamOptions streamOptions, String str, Episode episode, Dialog dialog) {
        this.mode = 1;
        this.target = streamOptions;
        this.url = str;
        this.item = episode;
        this.dialog = dialog;
    }


    /**
     * The MediaSource argument is not kept. Only the activity, URL, title and dialog reach
     * onClick.
     */
    public DialogClickListener(Dialog dialog, MovieDetailsActivity movieDetailsActivity, MediaSource mediaSource, String str, MediaTitle mediaTitle) {
        this.mode = 0;
        this.target = movieDetailsActivity;
        this.url = str;
        this.item = mediaTitle;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
                MediaTitle mediaTitle = (MediaTitle) this.item;
                AppUtils.openMovieInExternalPlayer(movieDetailsActivity, this.url, mediaTitle);
                // dismiss removes the dialog rather than only hiding it, so it has to be shown
                // anew for another choice.
                this.dialog.dismiss();
                return;
            // Any mode other than 0 is treated as the episode case, so target must be a
            // StreamOptions and item an Episode.
            default:
                StreamController.StreamOptions streamOptions = (StreamController.StreamOptions) this.target;
                Episode episode = (Episode) this.item;
                AppUtils.openEpisodeInExternalPlayer(streamOptions.controller.context, this.url, episode);
                this.dialog.dismiss();
                return;
        }
    }
}
