/*
 * Records the result of a rewarded ad load on the row's adapter. A loaded ad is stored, and a
 * failed load sets the field to null, so a stale ad is not kept after a failure.
 */
package app.home;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AdLoadCallback extends RewardedAdLoadCallback {
    public final EpisodeAdapter.EpisodeViewHolder owner;

    public AdLoadCallback(EpisodeAdapter.EpisodeViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError adError) {
        owner.adapter.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(final RewardedAd ad) {
        owner.adapter.rewardedAd = ad;
    }
}
