/*
 * Reacts to the lifecycle of a full-screen interstitial ad. A dismissal starts playback by passing
 * the owner callback's own owner and movie to LiveTvAdapter.startPlayback. A shown ad is only
 * logged. A failed show is sent down the dismissal path, so playback starts whether or not the ad
 * appeared.
 */
package app.player;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    /**
     * Holds the owner and movie that playback starts with once the ad is gone.
     */
    public final InterstitialShowCallback owner;

    public AdFullScreenCallback(InterstitialShowCallback interstitialShowCallback) {
        this.owner = interstitialShowCallback;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Object[] objArr = new Object[0];
        Timber.d("The ad was dismissed.", objArr);
        InterstitialShowCallback interstitialShowCallback = this.owner;
        // Both values are read when the ad is dismissed, not when this callback is built, so they
        // reflect the show callback's current fields.
        LiveTvAdapter.startPlayback(interstitialShowCallback.owner, interstitialShowCallback.movie);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Object[] objArr = new Object[0];
        Timber.d("The ad was shown.", objArr);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // An ad that cannot show is never dismissed, so playback goes on from here.
        onAdDismissedFullScreenContent();
    }
}
