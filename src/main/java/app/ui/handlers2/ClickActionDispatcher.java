/*
 * Handles a tap on a dialog option by playing or opening the first entry of a stream list and then
 * hiding the dialog. The value of kind fixes the runtime types that owner and target must have.
 * Kind 0 needs a QualitySelectionCallback and a MediaItem, kind 1 needs a StreamLinksCallback and
 * an Episode, and any other value needs a QualityDialogCallback and a MediaTitle. A mismatch shows
 * up as a ClassCastException only at click time.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.dralavan.listeners.StreamLinksCallback;
import app.home.CastSessionHandler;
import app.util2.AppUtils;
import app.util4.QualityOption;
import media.MediaTitle;
import model2.Episode;
import model2.MediaItem;
import resolver.LinkResolver;
import seasons.EpisodeGroup;

import java.util.ArrayList;

/** Shared click listener; {@code kind} selects how {@code owner} and {@code target} are used. */
public final class ClickActionDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;
    /**
     * The list must hold QualityOption elements and must not be empty. Every branch reads index 0
     * only, so an empty list throws IndexOutOfBoundsException before the dialog hides.
     */
    public final ArrayList streams;
    public final LinkResolver.QualityCallback owner;
    public final Dialog dialog;

    public ClickActionDispatcher(LinkResolver.QualityCallback owner, ArrayList streams, Object target, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.streams = streams;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                QualitySelectionCallback callback = (QualitySelectionCallback) owner;
                MediaItem item = (MediaItem) target;
                AppUtils.openStream(callback.activity, ((QualityOption) streams.get(0)).url, item);
                // Hiding keeps the Dialog instance alive rather than dismissing it, so it could be
                // shown again.
                dialog.hide();
                break;
            case 1:
                StreamLinksCallback callback2 = (StreamLinksCallback) owner;
                Episode episode = (Episode) target;
                AppUtils.playStream(callback2.holder.owner.context, ((QualityOption) streams.get(0)).url, episode);
                dialog.hide();
                break;
            default:
                CastSessionHandler.EpisodeHolder.QualityDialogCallback callback3 = (CastSessionHandler.EpisodeHolder.QualityDialogCallback) owner;
                MediaTitle item2 = (MediaTitle) target;
                // For a title, the episode passed on is the first episode of the first season. A
                // title with no seasons, or with an empty first season, throws at click time.
                AppUtils.playStream(callback3.holder.owner.context, ((QualityOption) streams.get(0)).url, (Episode) ((EpisodeGroup) item2.getSeasons().get(0)).getEpisodes().get(0));
                dialog.hide();
                break;
        }
    }
}
