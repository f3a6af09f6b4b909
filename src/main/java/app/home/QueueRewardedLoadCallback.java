package app.home;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The player rows' rewarded ad reload (RewardedAdCallback, after an ad was dismissed): keeps the
 * player's one ad slot in step with the result, as AdLoadCallback does for the episode rows.
 */
public final class QueueRewardedLoadCallback extends RewardedAdLoadCallback {
    public final StreamPlayer.QueueHolder owner;

    public QueueRewardedLoadCallback(StreamPlayer.QueueHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        // A failed load leaves no ad, so a later show finds null instead of the dismissed one.
        owner.player.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        owner.player.rewardedAd = ad;
    }
}
