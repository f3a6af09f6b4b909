/*
 * Clears a series details activity's rewardedAd slot once a shown ad is dismissed or fails to
 * show, so the used ad is not offered again.
 */
package app.ui.handlers2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

public final class RewardedAdFullScreenCallback extends FullScreenContentCallback {
    public final SerieDetailsActivity activity;

    public RewardedAdFullScreenCallback(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing comes before loadRewardedAd, so the slot reads null until a new ad arrives.
        this.activity.rewardedAd = null;
        this.activity.loadRewardedAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        // On a failure to show, the slot is only cleared; no new load is started here.
        this.activity.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
