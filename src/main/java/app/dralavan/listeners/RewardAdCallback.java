/*
 * Full-screen callbacks for the details activity's rewarded ad. After a dismiss or a failed show
 * the activity's rewardedAd is cleared, so a used ad is not shown again. Only a dismiss requests a
 * new ad right away.
 */
package app.dralavan.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.elsator.ui.animes.AnimeDetailsActivity;

import app.ui.handlers2.RewardedAdLoadListener;

public final  class RewardAdCallback extends FullScreenContentCallback {

    public final AnimeDetailsActivity activity;

    public RewardAdCallback(AnimeDetailsActivity detailsHolder) {
        this.activity = detailsHolder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AnimeDetailsActivity detailsHolder = this.activity;
        // The field stays null until the new load below delivers a result to
        // RewardedAdLoadListener.
        detailsHolder.rewardedAd = null;
        // Preload the next rewarded ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the app config; RewardedAdLoadListener gets the activity and
        // mode 1.
        RewardedAd.load(detailsHolder, detailsHolder.settings.loadConfig().getRewardedAdUnitId(), adRequest, new RewardedAdLoadListener(detailsHolder, 1));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // No reload here, so after a failed show the activity has no rewarded ad until a load is
        // requested elsewhere.
        this.activity.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
