/*
 * Shows details for a media title labelled with the server of the video at a stored position, then
 * hides the dialog that offered it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.List;

import app.util2.AppUtils;
import media.MediaTitle;
import app.stream2.MediaSource;

public final class EpisodeShareClickListener implements View.OnClickListener {
    public final MovieListAdapter.RewardHandler.MediaRow host;
    public final MediaTitle item;
    public final int position;
    public final Dialog dialog;


    public EpisodeShareClickListener(final MovieListAdapter.RewardHandler.MediaRow host, final MediaTitle item, final int position, final Dialog dialog) {
        this.host = host;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        List<MediaSource> videos = this.item.getVideos();
        // Takes the server name of the entry at position as the label. The position must be below
        // the size of the video list.
        String label = videos.get(this.position).getServer();
        MediaSource video = this.item.getVideos().get(this.position);
        // Only the label and the title reach the details helper.
        AppUtils.showDetails(this.host.this$1.adapter.context, label, this.item);
        this.dialog.hide();
    }
}
