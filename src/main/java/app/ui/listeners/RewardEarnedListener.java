/*
 * Called by the Google Mobile Ads SDK when the user earns a rewarded ad's reward. It unlocks item
 * on the activity, through unlockWithInterstitial when showInterstitial is true and through
 * unlockMedia otherwise. The RewardItem's type and amount aren't read.
 */
package app.ui.listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

import media.MediaTitle;

public class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final MovieDetailsActivity activity;

    public final boolean showInterstitial;

    public final MediaTitle item;

    public RewardEarnedListener(MovieDetailsActivity activity, boolean showInterstitial, MediaTitle item) {
        this.activity = activity;
        this.showInterstitial = showInterstitial;
        this.item = item;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        if (showInterstitial) {
            activity.unlockWithInterstitial(item);
        } else {
            activity.unlockMedia(item);
        }
    }
}
