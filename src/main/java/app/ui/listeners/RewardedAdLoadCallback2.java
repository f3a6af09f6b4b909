/*
 * Stores the result of a rewarded ad load on MovieDetailsActivity: a loaded ad replaces the field
 * and a failed load sets it to null, so a failed load leaves no old ad behind.
 */
package app.ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

public final class RewardedAdLoadCallback2 extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final MovieDetailsActivity activity;

    public RewardedAdLoadCallback2(MovieDetailsActivity movieDetailsActivity) {
        this.activity = movieDetailsActivity;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        MovieDetailsActivity movieDetailsActivity = this.activity;
        movieDetailsActivity.getClass();
        movieDetailsActivity.rewardedAd = rewardedAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        MovieDetailsActivity movieDetailsActivity = this.activity;
        movieDetailsActivity.rewardedAd = null;
        movieDetailsActivity.getClass();
    }
}
