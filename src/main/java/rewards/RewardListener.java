package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.home.VideoAdController;
import model2.MediaItem;

/**
 * The reward of the latest-episodes row's unlock ad (watch ads to play): the episode plays.
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final VideoAdController.VideoAdListener holder;
    public final MediaItem item;

    public RewardListener(VideoAdController.VideoAdListener holder, MediaItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        holder.playMedia(item);
    }
}
