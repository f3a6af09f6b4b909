/*
 * Handles a rewarded ad's reward by calling markWatched on the owning episode holder with the
 * source and index captured when the listener was built. The RewardItem's type and amount are not
 * read.
 */
package app.home;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import model2.MediaItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final MediaItem source;

    public final int index;

    public RewardEarnedListener(EpisodeAdapter.EpisodeViewHolder owner, MediaItem source, int index) {
        this.owner = owner;
        this.source = source;
        this.index = index;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {

        owner.markWatched(source, index);

    }
}
