/*
 * Plays the quality at position which of the resolved streams through
 * CastSessionHandler.EpisodeHolder.playQuality, passing the callback's row owner, the title, that
 * quality's url and label, and the server index, then hides the chooser dialog.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util4.QualityOption;
import media.MediaTitle;

/** The built-in player button of a continue-watching title's player chooser: plays the picked quality in the app. */
public final class EasyPlexPlayerListener implements View.OnClickListener {
    public final int which;
    public final int index;
    public final Dialog dialog;
    public final ArrayList streams;
    public final MediaTitle movie;
    public final ServerLoadCallback callback;

    public EasyPlexPlayerListener(int which, int index, Dialog dialog, ArrayList streams, MediaTitle movie, ServerLoadCallback callback) {
        this.which = which;
        this.index = index;
        this.dialog = dialog;
        this.streams = streams;
        this.movie = movie;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // streams is a raw ArrayList, so the element is cast to QualityOption; which must lie
        // within the list.
        QualityOption quality = (QualityOption) streams.get(which);
        CastSessionHandler.EpisodeHolder.playQuality(callback.owner, movie, quality.url, quality.label, index);
        // hide() only hides the dialog, so the Dialog object stays intact rather than being
        // dismissed.
        dialog.hide();
    }
}
