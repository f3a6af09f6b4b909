/*
 * Ends the interstitial step and hands control back to the player. Dismissal and a failed show
 * both log and then pass the owning load callback's timer and title to CountdownTimer.playNext. A
 * successful show only logs.
 */
package app.player;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public AdDismissCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.owner = interstitialLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Object[] args = new Object[0];
        timber.log.Timber.d("The ad was dismissed.", args);
        InterstitialLoadCallback interstitialLoadCallback = this.owner;
        // The timer and title are read from the owner at call time, not held here.
        CountdownTimer.playNext(interstitialLoadCallback.owner, interstitialLoadCallback.media);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Object[] args = new Object[0];
        timber.log.Timber.d("The ad was shown.", args);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // An ad that cannot show is never dismissed, so playback goes on from here.
        onAdDismissedFullScreenContent();
    }
}
