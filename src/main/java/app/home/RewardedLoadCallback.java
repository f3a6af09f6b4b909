package app.home;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The latest-episodes rows' rewarded ad load (EpisodeViewHolder.loadRewardedAd): keeps the
 * adapter's one ad slot in step with the result, as AdLoadCallback does.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    private final AdLoadCallback delegate;

    public RewardedLoadCallback(EpisodeAdapter.EpisodeViewHolder owner) {
        this.delegate = new AdLoadCallback(owner);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        delegate.onAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        delegate.onAdLoaded(ad);
    }
}
