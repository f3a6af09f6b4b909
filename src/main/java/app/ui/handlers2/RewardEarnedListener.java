/*
 * Continues after a rewarded ad pays out, routing the same episode either to the player holder or
 * to the fragment.
 */
package app.ui.handlers2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import model2.Episode;

/**
 * {@link com.google.android.gms.ads.OnUserEarnedRewardListener} for the rewarded
 * ads: continues in the player holder or in the fragment, depending on
 * {@code fromCast}.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final SerieDetailsFragment.PlayerHolder owner;
    /**
     * True sends the episode and its stream index to the holder; false calls the fragment's static
     * handler with the episode only, so index goes unused on that path.
     */
    public final boolean fromCast;
    public final Episode media;
    public final int index;

    public RewardEarnedListener(SerieDetailsFragment.PlayerHolder owner, boolean fromCast, Episode media, int index) {
        this.owner = owner;
        this.fromCast = fromCast;
        this.media = media;
        this.index = index;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        if (fromCast) {
            owner.onRewardEarned(media, index);
        } else {
            SerieDetailsFragment.onRewardEarned(owner.fragment, media);
        }
    }
}
