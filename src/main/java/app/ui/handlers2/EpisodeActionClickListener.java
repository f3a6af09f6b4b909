/*
 * Starts the player for one media item with its episode number as a separate argument, then hides
 * the dialog the click came from.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.seriedetails.EpisodeDetailsActivity;
import model2.MediaItem;

/**
 * Click listener on the episode dialog: starts the player for the item
 * and hides the dialog.
 */
public final class EpisodeActionClickListener implements View.OnClickListener {

    public final EpisodeDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem item;

    public EpisodeActionClickListener(EpisodeDetailsActivity activity, MediaItem item, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int requestedItem = EpisodeDetailsActivity.defaultFlags;
        EpisodeDetailsActivity target = activity;
        MediaItem ept = item;
        // The episode number comes from the item itself.
        int requestedItem2 = ept.getEpisodeNumber();
        target.launchPlayer(ept, requestedItem2);
        // Hidden rather than dismissed, so the dialog stays attached to its window.
        dialog.hide();
    }
}
