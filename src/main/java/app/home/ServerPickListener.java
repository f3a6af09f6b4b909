/*
 * Plays one server of a title when clicked. It takes the link of the video at index in the title's
 * getVideos() list, passes it with the title to AppUtils.playStream from the player's activity,
 * then hides the dialog.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.util2.AppUtils;
import media.MediaTitle;
import app.stream2.MediaSource;

public final class ServerPickListener implements View.OnClickListener {
    public final StreamPlayer.QueueHolder owner;
    public final MediaTitle item;
    public final int index;
    public final Dialog dialog;

    public ServerPickListener(StreamPlayer.QueueHolder owner, MediaTitle item, int index, Dialog dialog) {
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity context = owner.player.context;
        MediaTitle movie = item;
        List<MediaSource> videos = movie.getVideos();
        int i = index;
        // index must be within getVideos(). An out-of-range index throws before playback, and the
        // dialog stays visible.
        String link = videos.get(i).getLink();
        MediaSource video = movie.getVideos().get(i);
        AppUtils.playStream(context, link, movie);
        dialog.hide();
    }
}
