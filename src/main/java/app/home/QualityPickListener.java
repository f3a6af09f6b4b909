/*
 * Plays the quality picked from a dialog. On click it reads the URL of the QualityOption at index,
 * passes it with the title to AppUtils.playStream using the player's activity, then hides the
 * dialog.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util4.QualityOption;
import media.MediaTitle;
import app.stream2.MediaSource;

public final class QualityPickListener implements View.OnClickListener {

    public final ServerResolveCallback owner;

    public final ArrayList qualities;
    public final int index;
    public final MediaTitle item;
    public final int position;
    public final Dialog dialog;

    public QualityPickListener(int index, int position, Dialog dialog, ArrayList qualities, MediaTitle item, ServerResolveCallback owner) {

        this.owner = owner;
        this.qualities = qualities;
        this.index = index;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity context = owner.owner.player.context;

        // The raw list element is cast to QualityOption; an index outside qualities throws here.
        String str = ((QualityOption) qualities.get(index)).url;

        MediaTitle movie = item;
        // getVideos().get(position) throws if position is out of range, so playback never starts
        // in that case.
        MediaSource video = movie.getVideos().get(position);

        AppUtils.playStream(context, str, movie);

        // hide() only makes the dialog invisible; it does not dismiss it.
        dialog.hide();
    }
}
