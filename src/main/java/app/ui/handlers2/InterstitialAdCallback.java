/*
 * Reacts to the full-screen lifecycle of the controller's interstitial ad. On dismissal it clears
 * the ad and starts loading the next one, while a failed show only clears it. The controller's
 * field therefore stays null until a load sets it again.
 */
package app.ui.handlers2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {

    public final PlaybackController.PlayerHolder owner;

    public InterstitialAdCallback(PlaybackController.PlayerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.controller.interstitialAd = null;
        owner.controller.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        owner.controller.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
