/*
 * Reacts to the full-screen events of a rewarded ad for the listener it was built with. Dismissal
 * and show failure both drop the controller's rewardedAd, and only dismissal then calls the
 * listener's onAdDismissed.
 */
package app.home;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdCallback extends FullScreenContentCallback {

    public final VideoAdController.VideoAdListener owner;

    public AdCallback(VideoAdController.VideoAdListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        VideoAdController.VideoAdListener listener = this.owner;
        // Cleared first, so onAdDismissed already finds rewardedAd null.
        listener.controller.rewardedAd = null;
        listener.onAdDismissed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.owner.controller.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {}
}
