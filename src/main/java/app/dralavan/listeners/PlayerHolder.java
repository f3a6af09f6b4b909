package app.dralavan.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the rewarded ad shown before an episode plays (RewardedAdClickListener):
 * the shown ad is dropped once it is dismissed or fails to show, so it is not shown twice.
 */
public final class PlayerHolder extends FullScreenContentCallback {

    public final StreamController.StreamOptions holder;

    public PlayerHolder(StreamController.StreamOptions holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.controller.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        holder.controller.rewardedAd = null;
    }
}
