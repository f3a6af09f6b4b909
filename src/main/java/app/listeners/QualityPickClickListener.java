/*
 * Plays the quality option the user picked from a list through the row handler's playSource, then
 * hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import media.SerieItem;
import app.util4.QualityOption;
import responses.SerieResponse;

public final class QualityPickClickListener implements View.OnClickListener {
    public final SourceSelectCallback host;
    public final SerieResponse item;
    public final SerieItem source;
    public final int position;
    public final ArrayList items;
    public final int index;
    public final Dialog dialog;


    /**
     * position is the episode position handed on to playSource, while index selects the entry in
     * items. The two are separate values.
     */
    public QualityPickClickListener(final SourceSelectCallback host, final SerieResponse item, final SerieItem source, final int position, final ArrayList items, final int index, final Dialog dialog) {
        this.host = host;
        this.item = item;
        this.source = source;
        this.position = position;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The handler is reached through two host links: this listener's callback, then that
        // callback's source selection host.
        MovieListAdapter.RewardHandler.playSource(this.host.host.this$1, this.item, this.source, this.position, ((QualityOption) this.items.get(this.index)).url);
        this.dialog.hide();
    }
}
