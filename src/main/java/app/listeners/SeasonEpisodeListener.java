/*
 * Starts movie playback for the quality option at index in list. It passes the owner's
 * RewardHandler, the MediaTitle, the SerieItem and the option's URL to RewardHandler.playMovie,
 * then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import media.MediaTitle;
import media.SerieItem;
import app.util4.QualityOption;

public final class SeasonEpisodeListener implements View.OnClickListener {
    public final CastQualityCallback holder;
    public final MediaTitle movie;
    public final SerieItem item;
    public final ArrayList list;
    public final int index;
    public final Dialog dialog;

    public SeasonEpisodeListener(CastQualityCallback castQualityCallback, MediaTitle mediaTitle, SerieItem serieItem, ArrayList arrayList, int index, Dialog dialog) {
        this.holder = castQualityCallback;
        this.movie = mediaTitle;
        this.item = serieItem;
        this.list = arrayList;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MovieListAdapter.RewardHandler rewardHandler = this.holder.owner.handler;
        MediaTitle mediaTitle = this.movie;
        String str = ((QualityOption) this.list.get(this.index)).url;
        // The literal 0 goes in as playMovie's third argument on every click, whatever option was
        // picked; only the URL reflects the choice.
        MovieListAdapter.RewardHandler.playMovie(rewardHandler, mediaTitle, 0, this.item, str);
        this.dialog.hide();
    }
}
