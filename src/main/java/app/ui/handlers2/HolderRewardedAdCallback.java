package app.ui.handlers2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Full-screen callbacks for the rewarded ad that unlocks an episode row of the series screen
 * (RewardedAdClickListener2). A shown ad can't be shown again: it is dropped, and a new one is
 * requested once it is closed, as the episode screen does (EpisodeDetailsActivity.loadRewardedAd).
 */
public final class HolderRewardedAdCallback extends FullScreenContentCallback {
    public final PlaybackController.PlayerHolder holder;

    public HolderRewardedAdCallback(PlaybackController.PlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        PlaybackController controller = holder.controller;
        controller.rewardedAd = null;
        RewardedAd.load(controller.context, controller.settings.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError adError) {
                        controller.rewardedAd = null;
                    }

                    @Override
                    public final void onAdLoaded(RewardedAd ad) {
                        controller.rewardedAd = ad;
                    }
                });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // After a failed show the ad is dropped; no new one is requested here.
        holder.controller.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
