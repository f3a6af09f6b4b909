/*
 * Opens the first video of a media title through the media source opener, passing that video's
 * server name and the video itself, then hides the dialog. A title with no videos throws before
 * the dialog is hidden.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import media.MediaTitle;

public final class FavoriteClickListener implements View.OnClickListener {
    public final MovieListAdapter.RewardHandler.MediaRow host;
    public final MediaTitle item;
    public final Dialog dialog;


    public FavoriteClickListener(final MovieListAdapter.RewardHandler.MediaRow host, final MediaTitle item, final Dialog dialog) {
        this.host = host;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openMediaSource(this.host.this$1.adapter.context, this.item.getVideos().get(0).getServer(), this.item, this.item.getVideos().get(0));
        this.dialog.hide();
    }
}
