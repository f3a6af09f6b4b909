/*
 * Plays the episode from the first stream URL in the list, using the context reached through
 * owner.parent.owner, then hides the dialog.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.util4.QualityOption;
import model2.Episode;

import java.util.ArrayList;

public final class StreamPlayClickListener implements View.OnClickListener {
    public final Episode stream;
    public final ArrayList streams;
    public final StreamSourceCallback owner;
    public final Dialog dialog;

    public StreamPlayClickListener(StreamSourceCallback owner, ArrayList streams, Episode stream, Dialog dialog) {
        this.owner = owner;
        this.streams = streams;
        this.stream = stream;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 is fixed: whatever quality sits first is played, and an empty list throws before
        // hide.
        AppUtils.playStream(this.owner.parent.owner.context, ((QualityOption) this.streams.get(0)).url, this.stream);
        this.dialog.hide();
    }
}
