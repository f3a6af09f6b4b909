/*
 * Opens the video at a stored position of a media title through the media source opener, then
 * hides the dialog it belongs to.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import media.MediaTitle;

public final class EpisodeFavoriteClickListener implements View.OnClickListener {
    public final MovieListAdapter.RewardHandler.MediaRow host;
    public final MediaTitle item;
    public final int position;
    public final Dialog dialog;


    public EpisodeFavoriteClickListener(final MovieListAdapter.RewardHandler.MediaRow host, final MediaTitle item, final int position, final Dialog dialog) {
        this.host = host;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The same position indexes the video list twice, for the server name and for the video
        // itself, so both arguments describe one entry. The position must be below the list size.
        AppUtils.openMediaSource(this.host.this$1.adapter.context, this.item.getVideos().get(this.position).getServer(), this.item, this.item.getVideos().get(this.position));
        this.dialog.hide();
    }
}
