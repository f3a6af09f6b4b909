package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import model2.Episode;

/**
 * The app's own player button of the bottom sheet QualityPickListener opens: the picked stream
 * ({@code which}) of the episode plays in the app's player, then the sheet hides.
 */
public final class VersionPickClickListener implements View.OnClickListener {

    public final SerieDetailsFragment.PlayerHolder holder;
    public final Episode sources;
    public final int position;
    public final int which;
    public final Dialog dialog;

    public VersionPickClickListener(SerieDetailsFragment.PlayerHolder holder, Episode sources, int position, int which, Dialog dialog) {
        this.holder = holder;
        this.sources = sources;
        this.position = position;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        holder.playDirect(position, sources.getStreams().get(which).getLink(), sources, sources.getStreams().get(which));
        dialog.hide();
    }
}
