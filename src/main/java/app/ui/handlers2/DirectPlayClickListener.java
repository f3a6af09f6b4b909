/*
 * Plays an episode's first stream directly through the player holder, then hides the dialog.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import model2.Episode;

public final class DirectPlayClickListener implements View.OnClickListener {
    public final SerieDetailsFragment.PlayerHolder holder;
    public final Episode source;
    public final int position;
    public final Dialog dialog;

    public DirectPlayClickListener(int position, Dialog dialog, SerieDetailsFragment.PlayerHolder holder, Episode source) {
        this.holder = holder;
        this.source = source;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SerieDetailsFragment.PlayerHolder h = holder;
        // Stream 0 supplies both the link and the stream object, while `position` is passed on
        // unchanged. An episode with no streams throws before the dialog is hidden.
        h.playDirect(position, source.getStreams().get(0).getLink(), source, source.getStreams().get(0));
        // hide() keeps the dialog instance so it can be shown again, unlike dismiss().
        dialog.hide();
    }
}
