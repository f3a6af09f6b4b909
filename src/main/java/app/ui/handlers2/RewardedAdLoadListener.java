/*
 * Stores the result of a rewarded ad load in the rewardedAd field of the activity that asked for
 * it, and clears that field on failure. adType selects the activity class: 0 means
 * SerieDetailsActivity and any other value means AnimeDetailsActivity. owner must be an instance
 * of the selected class, or the cast throws when the SDK calls back.
 */
package app.ui.handlers2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final androidx.appcompat.app.AppCompatActivity owner;
    public final int adType;

    public RewardedAdLoadListener(androidx.appcompat.app.AppCompatActivity owner, int adType) {
        this.adType = adType;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (adType) {
            case 0:
                SerieDetailsActivity activity = (SerieDetailsActivity) owner;
                // A failed load leaves null, which the click handlers treat as no ad being ready.
                activity.rewardedAd = null;
                break;
            default:
                AnimeDetailsActivity activity2 = (AnimeDetailsActivity) owner;
                activity2.rewardedAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        switch (adType) {
            case 0:
                SerieDetailsActivity activity = (SerieDetailsActivity) owner;
                // A newly loaded ad replaces whatever ad the field held before.
                activity.rewardedAd = rewardedAd;
                break;
            default:
                AnimeDetailsActivity activity2 = (AnimeDetailsActivity) owner;
                activity2.rewardedAd = rewardedAd;
                break;
        }
    }
}
