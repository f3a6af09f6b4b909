package com.elsator.ui.streaming;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import media.MediaTitle;

/**
 * The reward of the channel screen's unlock ad (watch ads to play): the channel plays, as the
 * subscribe dialog's own watch-ads button does.
 */
public final class StreamingRewardListener implements OnUserEarnedRewardListener {
    public final StreamingetailsActivity activity;
    public final MediaTitle mediaTitle;

    public StreamingRewardListener(StreamingetailsActivity activity, MediaTitle mediaTitle) {
        this.activity = activity;
        this.mediaTitle = mediaTitle;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.playRewarded(mediaTitle);
    }
}
