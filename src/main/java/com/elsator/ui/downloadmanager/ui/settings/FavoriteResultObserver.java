package com.elsator.ui.downloadmanager.ui.settings;

import androidx.lifecycle.Observer;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;

import api.model.FavoriteState;

/**
 * The online favourite state of the title on the anime screen (kind 1): status 1 shows the
 * in-favourites icon, anything else the add icon, as the local favourites table does.
 */
public final class FavoriteResultObserver implements Observer<FavoriteState> {
    public final AnimeDetailsActivity activity;
    public final int kind;

    public FavoriteResultObserver(AnimeDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(FavoriteState state) {
        // The flag the My list button reads to remove rather than add (DetailsClickListener's anime kind).
        activity.isStarted = state != null && state.getStatus() == 1;
        if (activity.isStarted) {
            activity.binding.playIcon.setImageResource(R.drawable.ic_in_favorite);
        } else {
            activity.binding.playIcon.setImageResource(R.drawable.add_from_queue);
        }
    }
}
