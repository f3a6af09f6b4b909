package app.dralavan.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen ad callback. Clears the controller's stored interstitial when
 * the ad is dismissed or fails to show, and calls the controller's close
 * handler after dismissal.
 */
public final class AdCallback extends FullScreenContentCallback {

    public final StreamController.StreamOptions holder;

    public AdCallback(StreamController.StreamOptions holder) {
        this.holder = holder;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // No-op
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        StreamController controller = holder.controller;
        // The stored ad is cleared before onAdClosed runs, so the handler never sees the ad that
        // was just shown.
        controller.interstitialAd = null;
        controller.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show only drops the ad. onAdClosed is not called on this path.
        holder.controller.interstitialAd = null;
    }
}
