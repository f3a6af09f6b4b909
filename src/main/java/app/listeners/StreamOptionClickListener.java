/*
 * Opens the chosen stream of a series' first episode in an external player app, then hides the
 * dialog that offered it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import responses.SerieResponse;
import app.util2.AppUtils;

/** Opens the chosen stream of the first episode in VLC and closes the dialog. */
public final class StreamOptionClickListener implements View.OnClickListener {
    public final MovieListAdapter.RewardHandler.OptionHolder owner;
    public final SerieResponse source;
    public final int index;
    public final Dialog dialog;

    public StreamOptionClickListener(MovieListAdapter.RewardHandler.OptionHolder option, SerieResponse result, int index2, Dialog dialog2) {
        this.owner = option;
        this.source = result;
        this.index = index2;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        // The stored index must be a valid position in the first episode's stream list; the
        // episode itself is passed along with the link.
        AppUtils.openEpisodeInVlc(this.owner.handler.adapter.activity, this.source.getEpisodes().get(0).getStreams().get(this.index).getLink(), this.source.getEpisodes().get(0));
        this.dialog.hide();
    }
}
