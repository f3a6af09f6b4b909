package app.dralavan.listeners;

import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;

import media.MediaTitle;
import media.SerieItem;

/**
 * The anime screen's resume button: plays the last watched episode again (its streams are fetched
 * and played as an episode row does), once the first commit's gate of that button
 * (SubscribeClickListener: a premium title for premium accounts, the subscribe sheet with ads to
 * unlock, else the premium notice) lets it.
 */
public final class ResumeClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final SerieItem watchData;
    public final MediaTitle movie;

    public ResumeClickListener(AnimeDetailsActivity activity, SerieItem watchData, MediaTitle movie) {
        this.activity = activity;
        this.watchData = watchData;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {
        new SubscribeClickListener(activity, watchData, movie).onClick(view);
    }
}
