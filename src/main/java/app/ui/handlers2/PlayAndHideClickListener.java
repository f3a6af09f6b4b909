/*
 * Plays the episode's stream at the stored index, using the player holder's owner context, then
 * hides the dialog.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import model2.Episode;
import app.util2.AppUtils;

public final class PlayAndHideClickListener implements View.OnClickListener {

    public final PlaybackController.PlayerHolder playerHolder;
    public final Episode episode;
    public final int index;
    public final Dialog dialog;


    public PlayAndHideClickListener(int index, Dialog dialog, PlaybackController.PlayerHolder playerHolder,
            Episode episode) {
        this.playerHolder = playerHolder;
        this.episode = episode;
        this.index = index;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {

            Context ctx = playerHolder.owner.context;
            // The index must lie within the episode's stream list. The URL is looked up at click
            // time, not when the listener is built.
            AppUtils.playEpisode(ctx, episode.getStreams().get(index).getUrl(), episode);
            dialog.hide();

    }
}
