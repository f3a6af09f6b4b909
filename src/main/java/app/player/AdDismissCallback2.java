/*
 * Resumes the player flow around a full-screen interstitial. When the ad is dismissed, or fails to
 * show, it starts playback of the owning load callback's title through that callback's ad
 * controller, so playback follows the ad either way.
 */
package app.player;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public final class AdDismissCallback2 extends FullScreenContentCallback {
    /**
     * Load callback that created this one; its host controller and media title are what gets
     * played.
     */
    public final AdLoadCallback owner;

    public AdDismissCallback2(AdLoadCallback adLoadCallback) {
        this.owner = adLoadCallback;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Timber.d("The ad was dismissed.", new Object[0]);
        AdLoadCallback adLoadCallback = this.owner;
        AdManager.AdController.startPlayback(adLoadCallback.host, adLoadCallback.media);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Timber.d("The ad was shown.", new Object[0]);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // An ad that cannot show is never dismissed, so playback goes on from here.
        onAdDismissedFullScreenContent();
    }
}
