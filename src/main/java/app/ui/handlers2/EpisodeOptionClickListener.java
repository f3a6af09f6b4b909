/*
 * Routes a tap on a player row to one of three playback paths chosen by `kind`, each using the
 * QualityOption at `position` in `links`. Kind 0 starts playback in the episode details activity.
 * Kind 1 hands the URL to AppUtils.playWithOptions with the controller's context and player host.
 * Every other kind casts it through AppUtils.playInCast. `holder` is stored under the
 * LinkResolver.QualityCallback interface and cast in each branch, so the kind must match the
 * holder's concrete class and the item's type, or onClick throws ClassCastException.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.dralavan.listeners.StreamPickHolder;
import app.home.CastOptionsHost;
import model2.Episode;
import model2.MediaItem;
import com.elsator.ui.seriedetails.EpisodeDetailsActivity;
import resolver.LinkResolver;
import app.util4.QualityOption;

public final class EpisodeOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final LinkResolver.QualityCallback holder;
    public final java.util.ArrayList links;
    public final int position;
    public final Object item;
    public final Dialog dialog;

    public EpisodeOptionClickListener(int position, int kind, Dialog dialog, Object item, java.util.ArrayList links, LinkResolver.QualityCallback holder) {
        this.kind = kind;
        this.holder = holder;
        this.links = links;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    /**
     * Shortcut for the episode details screen that fixes kind 0. That branch's casts then succeed
     * because holder is a QualitySelectionCallback and item a MediaItem.
     */
    public EpisodeOptionClickListener(int position, Dialog dialog, QualitySelectionCallback holder, java.util.ArrayList links, MediaItem item) {
        kind = 0;
        this.holder = holder;
        this.item = item;
        this.links = links;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                EpisodeDetailsActivity activity = ((QualitySelectionCallback) holder).activity;
                String url = ((QualityOption) links.get(position)).url;
                // Reads the activity's static mode before starting playback.
                int mode = EpisodeDetailsActivity.episodeMode;
                activity.startPlayback((MediaItem) item, url);
                dialog.hide();
                return;
            }
            case 1: {
                StreamPickHolder holder = (StreamPickHolder) this.holder;
                // In this branch the holder must be a StreamPickHolder and the item an Episode.
                AppUtils.playWithOptions(holder.options.controller.context, ((QualityOption) links.get(position)).url, (Episode) item, holder.options.controller.playerHost);
                dialog.hide();
                return;
            }
            default: {
                CastOptionsHost host = (CastOptionsHost) holder;
                // In this branch the holder must be a CastOptionsHost and the item a MediaItem.
                AppUtils.playInCast(host.episodeHolder.handler.activity, ((QualityOption) links.get(position)).url, (MediaItem) item);
                dialog.hide();
                return;
            }
        }
    }
}
