/*
 * Records the outcome of a rewarded-ad load on the CastSessionHandler reached through the episode
 * holder. A loaded ad replaces the handler's rewardedAd, and a failed load sets it to null, so
 * later readers see that no ad is ready.
 */
package app.home;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdCallback2
    extends RewardedAdLoadCallback {

    public final CastSessionHandler.EpisodeHolder outer;

    public RewardedAdCallback2(CastSessionHandler.EpisodeHolder episodeHolder) {
        this.outer = episodeHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        CastSessionHandler v = outer.outer;
        v.rewardedAd = null;
        v.getClass();
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        CastSessionHandler.EpisodeHolder episodeHolder = outer;
        episodeHolder.outer.getClass();
        // Each successful load overwrites any ad the handler held before.
        episodeHolder.outer.rewardedAd = rewardedAd;
    }
}
