/*
 * Plays the quality tapped in the picker. The picker's item index selects the QualityOption from
 * streams, and its URL goes with the series answer and source to
 * RewardHandler.playWithSelectedPlayer on the row's handler.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.util4.QualityOption;
import media.SerieItem;
import responses.SerieResponse;

/** The picked quality of QualityCallback's picker plays (kind 0, the only kind its caller builds). */
public final class SeriesQualityPickListener implements DialogInterface.OnClickListener {
    public final QualityCallback callback;
    public final SerieResponse item;
    /**
     * Raw list read by the picker's index; its order must match the labels the picker showed.
     */
    public final ArrayList streams;
    public final SerieItem source;
    public final int position;
    public final int kind;

    public SeriesQualityPickListener(QualityCallback callback, SerieResponse item, ArrayList streams, SerieItem source, int position, int kind) {
        this.callback = callback;
        this.item = item;
        this.streams = streams;
        this.source = source;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes streams directly: a tap on the third label gives which=2 and plays
        // streams.get(2).url. The episode position passed is the literal 0.
        MovieListAdapter.RewardHandler.playWithSelectedPlayer(callback.viewHolder.rewardHandler, item, source, 0, ((QualityOption) streams.get(which)).url);
    }
}
