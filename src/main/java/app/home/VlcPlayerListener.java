/*
 * Launches a chosen quality of a resolved server's stream list through AppUtils.startVlc and hides
 * the chooser dialog. The list is untyped, so each element is cast to QualityOption when it is
 * read.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.stream2.MediaSource;
import app.util2.AppUtils;
import app.util4.QualityOption;
import media.MediaTitle;

/** The VLC button of a continue-watching title's player chooser: the picked quality in VLC. */
public final class VlcPlayerListener implements View.OnClickListener {
    public final ServerLoadCallback callback;
    /**
     * Untyped list of QualityOption; which picks the element whose url is launched.
     */
    public final ArrayList streams;
    public final int which;
    public final MediaTitle movie;
    public final MediaSource source;
    public final Dialog dialog;

    public VlcPlayerListener(ServerLoadCallback callback, ArrayList streams, int which, MediaTitle movie, MediaSource source, Dialog dialog) {
        this.callback = callback;
        this.streams = streams;
        this.which = which;
        this.movie = movie;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The activity is reached through callback.owner.handler, and movie is passed along with
        // the picked url.
        AppUtils.startVlc(callback.owner.handler.activity, ((QualityOption) streams.get(which)).url, movie);
        dialog.hide();
    }
}
