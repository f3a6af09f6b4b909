/*
 * Plays the first quality of a list through the row handler of QualityCallback's view holder, then
 * hides the dialog. playWithSelectedPlayer hands the call to playStream. With a series answer, a
 * SerieItem and a non-empty url, the answer's first episode plays in the item's season; otherwise
 * the item itself plays.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util4.QualityOption;
import media.SerieItem;
import responses.SerieResponse;

/** The built-in player button of QualityCallback's player chooser: the first quality plays. */
public final class ItemDetailClickListener implements View.OnClickListener {
    public final QualityCallback callback;
    public final SerieResponse item;
    public final SerieItem source;
    public final int position;
    public final ArrayList streams;
    public final Dialog dialog;

    public ItemDetailClickListener(QualityCallback callback, SerieResponse item, SerieItem source, int position, ArrayList streams, Dialog dialog) {
        this.callback = callback;
        this.item = item;
        this.source = source;
        this.position = position;
        this.streams = streams;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The list needs at least one quality, as only the first is read.
        MovieListAdapter.RewardHandler.playWithSelectedPlayer(callback.viewHolder.rewardHandler, item, source, position, ((QualityOption) streams.get(0)).url);
        dialog.hide();
    }
}
