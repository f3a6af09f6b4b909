/*
 * Full-screen callbacks for the player's rewarded ad. On dismissal it clears player.rewardedAd and
 * at once requests a new ad with the rewarded unit id from settings; the load result goes to
 * QueueRewardedLoadCallback. A failed show clears the ad without loading another.
 */
package app.home;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final StreamPlayer.QueueHolder owner;

    public RewardedAdCallback(StreamPlayer.QueueHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        StreamPlayer.QueueHolder queueHolder = owner;

        StreamPlayer player = queueHolder.player;
        // Cleared before the new request so the dismissed ad object is not shown again.
        player.rewardedAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        // Reloads from the player's activity context using the same queue holder, so the next ad
        // is tied to the same player.
        RewardedAd.load(player.context, player.settings.getSettings().getRewardedUnitId(), adRequest, new QueueRewardedLoadCallback(queueHolder));
    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);

        StreamPlayer player = owner.player;
        // Clearing the ad here means later code finds no ad to show until another load sets one.
        player.rewardedAd = null;
    }
}
