/*
 * Holds the anime screen, the episode row and its title from when the rewarded ad was shown, so
 * that the ad's later reward callback plays that same episode.
 */
package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.elsator.ui.animes.AnimeDetailsActivity;

import media.MediaTitle;
import media.SerieItem;

/**
 * The reward of the anime screen's unlock ad: the episode's streams are fetched and played.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final AnimeDetailsActivity activity;
    public final SerieItem item;
    public final MediaTitle media;

    public RewardEarnedListener(AnimeDetailsActivity activity, SerieItem item, MediaTitle media) {
        this.activity = activity;
        this.item = item;
        this.media = media;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The reward item's type and amount are not read, so any earned reward unlocks playback.
        activity.fetchStreamAndPlay(item, media);
    }
}
