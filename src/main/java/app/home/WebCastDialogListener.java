/*
 * On tap, plays the stream source at index in the title's first season's first episode through
 * AppUtils.playStream with the player's preferences. It then hides the dialog without dismissing
 * it.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import media.MediaTitle;
import app.util2.AppUtils;

public final class WebCastDialogListener implements View.OnClickListener {
    public final StreamPlayer.QueueHolder holder;
    public final MediaTitle item;
    /**
     * Must be a valid index into that episode's stream sources when the tap happens.
     */
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        StreamPlayer player = holder.player;
        AppUtils.playStream(player.activity, item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(index).getLink(), item.getSeasons().get(0).getEpisodes().get(0), player.preferences);
        dialog.hide();
    }

    public WebCastDialogListener(StreamPlayer.QueueHolder queueHolder, MediaTitle mediaTitle, int pos, Dialog dialog) {
        holder = queueHolder;
        item = mediaTitle;
        index = pos;
        this.dialog = dialog;
    }
}
