package app.dralavan.listeners;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.elsator.ui.animes.AnimeDetailsActivity;

import app.ui.handlers2.RewardedAdLoadListener;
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
        // The screen's own rewarded ad, which the subscribe sheet's Watch an ad shows: the first
        // commit loads it again only after one was shown (RewardAdCallback), so the first is
        // loaded here, while none is held.
        if (activity.rewardedAd == null) {
            RewardedAd.load(activity, activity.settings.loadConfig().getRewardedAdUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadListener(activity, 1));
        }
        new SubscribeClickListener(activity, watchData, movie).onClick(view);
    }
}
