/*
 * Keeps the adapter's rewarded ad field in step with the latest load result.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Stores the loaded rewarded ad on the adapter, or clears it when loading fails. */
public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final MovieListAdapter.RewardHandler owner;

    public RewardedAdLoadListener(MovieListAdapter.RewardHandler adapter) {
        this.owner = adapter;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field drops any earlier ad, so a null field means no ad is ready.
        this.owner.adapter.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAd ad = rewardedAd;
        // Replaces any ad stored before.
        this.owner.adapter.rewardedAd = ad;
    }
}
