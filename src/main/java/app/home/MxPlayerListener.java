/*
 * Opens the quality at position which of the resolved streams in an external player, using the
 * activity of the callback owner's handler, then hides the chooser. It matches
 * EasyPlexPlayerListener, which plays the same pick in the app's own player.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util4.QualityOption;
import media.MediaTitle;

/** The MX Player button of a continue-watching title's player chooser: the picked quality in MX Player. */
public final class MxPlayerListener implements View.OnClickListener {
    public final int which;
    public final int index;
    public final Dialog dialog;
    public final ArrayList streams;
    public final MediaTitle movie;
    public final ServerLoadCallback callback;

    public MxPlayerListener(int which, int index, Dialog dialog, ArrayList streams, MediaTitle movie, ServerLoadCallback callback) {
        this.which = which;
        this.index = index;
        this.dialog = dialog;
        this.streams = streams;
        this.movie = movie;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // which must lie within streams, and the raw list needs the QualityOption cast.
        AppUtils.startExternalPlayer(callback.owner.handler.activity, ((QualityOption) streams.get(which)).url, movie);
        dialog.hide();
    }
}
