/*
 * Acts on the quality option the user picked at index in a list, choosing the action by kind. Kind
 * 0 treats the callback as a source selection callback and plays the option's URL for a series
 * response's first episode with the adapter settings. Every other kind treats the callback as a
 * qualities callback and opens the URL on a server for a media item. Both branches then dismiss
 * the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.home.QualitiesCallback;
import app.util2.AppUtils;
import model2.Episode;
import model2.MediaItem;
import app.util4.QualityOption;
import resolver.LinkResolver.QualityCallback;
import responses.SerieResponse;

import java.util.ArrayList;

public final class QualityClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Position of the chosen entry in items, so it must be below items.size().
     */
    public final int index;
    public final Object target;
    public final Dialog dialog;
    public final ArrayList items;
    /**
     * Held as the shared QualityCallback type and cast in onClick, so kind must match the concrete
     * callback passed in.
     */
    public final QualityCallback callback;

    public QualityClickListener(final int index, int kind, final Dialog dialog, final Object target, final ArrayList items, final QualityCallback callback) {
        this.kind = kind;
        this.callback = callback;
        this.items = items;
        this.index = index;
        this.target = target;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                SourceSelectCallback callback = (SourceSelectCallback) this.callback;
                SerieResponse response = (SerieResponse) this.target;
                MovieListAdapter.RewardHandler handler = callback.host.this$1;
                AppUtils.playStream(handler.adapter.context, ((QualityOption) this.items.get(this.index)).url, (Episode) response.getEpisodes().get(0), handler.adapter.settings);
                // The dialog is dismissed after the stream is started.
                this.dialog.dismiss();
                break;
            }

            default: {
                QualitiesCallback callback = (QualitiesCallback) this.callback;
                AppUtils.openServer(callback.parent.adapter.context, ((QualityOption) this.items.get(this.index)).url, (MediaItem) this.target);
                this.dialog.dismiss();
                break;
            }

        }
    }


}
