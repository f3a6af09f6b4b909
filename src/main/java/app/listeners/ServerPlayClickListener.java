/*
 * Opens the first quality option's URL with a series response's first episode through the source
 * opener, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util4.QualityOption;
import responses.SerieResponse;

public final class ServerPlayClickListener implements View.OnClickListener {
    public final SourceQualityCallback host;
    public final ArrayList items;
    public final SerieResponse item;
    public final Dialog dialog;


    public ServerPlayClickListener(final SourceQualityCallback host, final ArrayList items, final SerieResponse item, final Dialog dialog) {

        this.host = host;
        this.items = items;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The context is reached through two host links to the adapter. Both items and the episode
        // list must be non-empty.
        AppUtils.openSource(this.host.host.this$1.adapter.context, ((QualityOption) this.items.get(0)).url, this.item.getEpisodes().get(0));
        this.dialog.hide();
    }
}
