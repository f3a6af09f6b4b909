/*
 * Google Mobile Ads full-screen callback for the episode screen's rewarded ad. When the ad is
 * dismissed, the stored ad is cleared and a new one is loaded. When showing fails, the stored ad
 * is only cleared and no new one is loaded.
 */
package app.ui.handlers2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.elsator.ui.seriedetails.EpisodeDetailsActivity;

public final class InterstitialAdCallback2 extends FullScreenContentCallback {
    public final EpisodeDetailsActivity activity;
    public InterstitialAdCallback2(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {

        // A rewarded ad can be shown only once, so the used one is dropped before the next load.
        activity.rewardedAd = null;

        // Init Reward Ad Interstitial
        activity.loadRewardedAd();

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        activity.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
