/*
 * Starts streaming an episode from a dialog option when the episode allows streaming, and
 * otherwise shows a toast saying the stream is not available.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import model2.Episode;

public final class StreamOptionClickListener implements View.OnClickListener {
    public final StreamController.StreamOptions owner;
    public final Episode media;
    public final int position;
    public final Dialog dialog;

    /**
     * The parameters come in the order index, dialog, owner, media, which differs from the field
     * order.
     */
    public StreamOptionClickListener(int index, Dialog dialog, StreamController.StreamOptions owner, Episode media) {
        this.owner = owner;
        this.media = media;
        this.position = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Episode episode = this.media;
        // Only getEnableStream equal to 1 streams, and the stream starts before the dialog is
        // dismissed. Any other value shows a short toast and leaves the dialog open.
        if (episode.getEnableStream() == 1) {
            this.owner.startStream(episode, this.position);
            this.dialog.dismiss();
            return;
        }
        Toast.makeText(this.owner.controller.context, "Stream is currently not available for this Media", 0).show();
    }
}
