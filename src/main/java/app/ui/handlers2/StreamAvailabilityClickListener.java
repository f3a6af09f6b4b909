/*
 * Lets an episode play only when its status is 1. In that case the holder plays it at the stored
 * index and the dialog is dismissed; for any other status the user sees a short toast.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elsator.R;
import model2.Episode;

public final class StreamAvailabilityClickListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;
    public final Episode stream;
    public final PlaybackController.PlayerHolder owner;

    public StreamAvailabilityClickListener(int index, Dialog dialog, PlaybackController.PlayerHolder owner, Episode stream) {
        this.owner = owner;
        this.stream = stream;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Episode episode = this.stream;
        // Any status other than 1 returns before dismissal, so the dialog stays open and another
        // choice can be made.
        if (episode.getStatus() != 1) {
            Context context = this.owner.owner.context;
            Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), 0).show();
            return;
        }
        this.owner.playStream(episode, this.index);
        this.dialog.dismiss();
    }
}
