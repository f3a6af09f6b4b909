/*
 * Plays the first quality option through the row handler's playSource with episode position 0,
 * then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import media.SerieItem;
import responses.SerieResponse;
import app.util4.QualityOption;

public final class SourceClickListener implements View.OnClickListener {
    public final SourceQualityCallback host;
    public final SerieResponse item;
    public final SerieItem source;
    public final ArrayList items;
    public final Dialog dialog;


    public SourceClickListener(final SourceQualityCallback host, final SerieResponse item, final SerieItem source, final ArrayList items, final Dialog dialog) {
        this.host = host;
        this.item = item;
        this.source = source;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The index into items and the position are both fixed at 0, so items must hold at least
        // one option whatever position the row had.
        MovieListAdapter.RewardHandler.playSource(this.host.host.this$1, this.item, this.source, 0, ((QualityOption) this.items.get(0)).url);
        this.dialog.hide();
    }
}
