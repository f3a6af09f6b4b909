/*
 * Plays the quality tapped in SourceSelectCallback's picker. The tapped index picks the
 * QualityOption from streams, and its URL goes with the series answer, the source and the stored
 * position to RewardHandler.playSource on the host's handler.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.util4.QualityOption;
import media.SerieItem;
import responses.SerieResponse;

/** The picked quality of SourceSelectCallback's picker plays the series answer's episode. */
public final class SourceChoiceListener implements DialogInterface.OnClickListener {
    public final SourceSelectCallback callback;
    public final ArrayList streams;
    public final SerieResponse item;
    public final SerieItem source;
    /**
     * Episode position handed unchanged to playSource.
     */
    public final int position;

    public SourceChoiceListener(SourceSelectCallback callback, ArrayList streams, SerieResponse item, SerieItem source, int position) {
        this.callback = callback;
        this.streams = streams;
        this.item = item;
        this.source = source;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which must follow streams' order; e.g. which=1 plays streams.get(1).url at the stored
        // position.
        MovieListAdapter.RewardHandler.playSource(callback.host.handler, item, source, position, ((QualityOption) streams.get(which)).url);
    }
}
