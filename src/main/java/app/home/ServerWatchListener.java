/*
 * Watches one server of a title when clicked. The link of the video at index goes with the title
 * to AppUtils.watchStream from the player's activity, then the dialog is hidden.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util2.AppUtils;
import media.MediaTitle;

public final class ServerWatchListener implements View.OnClickListener {

    public final StreamPlayer.QueueHolder owner;

    public final MediaTitle item;
    public final int index;
    public final Dialog dialog;

    public ServerWatchListener(StreamPlayer.QueueHolder owner, MediaTitle item, int index, Dialog dialog) {

        this.owner = owner;

        this.item = item;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity player = owner.player.context;
        MediaTitle item = this.item;
        // Calls watchStream rather than playStream. index must be valid for getVideos(), or the
        // call throws and the dialog stays open.
        AppUtils.watchStream(player, item.getVideos().get(index).getLink(), item);
        dialog.hide();
    }
}
