/*
 * Plays the first resolved quality of a media title through the reward handler, then hides the
 * dialog it was given.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import media.MediaTitle;
import media.SerieItem;
import app.util4.QualityOption;

/** Plays the first resolved quality of a media title and closes the dialog. */
public final class SourceSelectClickListener implements View.OnClickListener {
    public final CastQualityCallback holder;
    public final MediaTitle source;
    public final SerieItem request;
    public final ArrayList items;
    public final Dialog dialog;

    public SourceSelectClickListener(CastQualityCallback holder2, MediaTitle result, SerieItem streamRequest, ArrayList movieJsons2, Dialog dialog2) {
        this.holder = holder2;
        this.source = result;
        this.request = streamRequest;
        this.items = movieJsons2;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        // Stream index 0 and the url at list position 0 are used, so the list needs at least one
        // quality option.
        MovieListAdapter.RewardHandler.playMediaStream(this.holder.owner.handler, this.source, 0, this.request, ((QualityOption) this.items.get(0)).url);
        this.dialog.hide();
    }
}
