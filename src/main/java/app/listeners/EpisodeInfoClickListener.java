/*
 * Shows the details page for a media title, labelled with the server of the video at the stored
 * position, then hides the dialog that offered the choice.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import media.MediaTitle;

public final class EpisodeInfoClickListener implements View.OnClickListener {
    public final MovieListAdapter.RewardHandler.MediaRow host;
    public final MediaTitle item;
    public final int position;
    public final Dialog dialog;


    public EpisodeInfoClickListener(final MovieListAdapter.RewardHandler.MediaRow host, final MediaTitle item, final int position, final Dialog dialog) {
        this.host = host;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Only the chosen video's server name is passed; the title carries the rest. An
        // out-of-range position throws before the dialog is hidden.
        AppUtils.showDetailsPage(this.host.this$1.adapter.context, this.item.getVideos().get(this.position).getServer(), this.item);
        this.dialog.hide();
    }
}
