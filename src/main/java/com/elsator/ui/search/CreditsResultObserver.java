package com.elsator.ui.search;

import androidx.lifecycle.Observer;

import com.elsator.ui.animes.AnimeDetailsActivity;

import app.model.credits.CreditsResponse;

/**
 * The TMDB credits of the title on the anime screen (kind 1, the "IMDB" cast source): the cast
 * goes into the screen's cast list, as the casts embedded in the answer do otherwise.
 */
public final class CreditsResultObserver implements Observer<CreditsResponse> {
    public final AnimeDetailsActivity activity;
    public final int kind;

    public CreditsResultObserver(AnimeDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(CreditsResponse credits) {
        if (credits != null && credits.getCast() != null) {
            activity.adapter.addCasts(credits.getCast());
        }
    }
}
