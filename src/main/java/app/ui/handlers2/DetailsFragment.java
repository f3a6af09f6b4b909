package app.ui.handlers2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import model2.Episode;

/**
 * Runs when the user earns the reward of the ad that unlocks an episode's download on the series
 * screen (RewardedAdClickListener2, after PlayerHolder.promptAdsUnlock): the episode is downloaded.
 * The reward arrives only when the ad was watched, not when it was closed early.
 */
public final class DetailsFragment implements OnUserEarnedRewardListener {
    public final PlaybackController.PlayerHolder holder;
    public final boolean showAd;
    public final Episode stream;
    public final int index;

    public DetailsFragment(PlaybackController.PlayerHolder holder, boolean showAd, Episode stream, int index) {
        this.holder = holder;
        this.showAd = showAd;
        this.stream = stream;
        this.index = index;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        PlaybackController.startDownload(holder.controller, stream);
    }
}
