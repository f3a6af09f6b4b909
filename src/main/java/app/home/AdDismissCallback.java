/*
 * Reacts to a rewarded ad's full-screen events for an episode row. On dismissal it clears the
 * adapter's stored ad and starts loading a new one. A failure to show only clears the ad and loads
 * nothing new.
 */
package app.home;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final EpisodeAdapter.EpisodeViewHolder owner;

    public AdDismissCallback(EpisodeAdapter.EpisodeViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.adapter.rewardedAd = null;
        owner.loadRewardedAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        owner.adapter.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
