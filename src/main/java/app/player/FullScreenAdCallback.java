/*
 * Continues episode playback once an interstitial is gone. A dismissal or a failure to show calls
 * playEpisode on the episode holder with the episode, index and context kept by the
 * InterstitialLoadCallback2 that made this callback. A successful show only logs.
 */
package app.player;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback2 loader;

    public FullScreenAdCallback(InterstitialLoadCallback2 loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Object[] args = new Object[0];
        Timber.d("The ad was shown.", args);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Object[] args = new Object[0];
        Timber.d("The ad was dismissed.", args);
        // Both endings start the same episode, so playback follows whether or not the ad appeared.
        loader.listener.playEpisode(loader.item, loader.index, loader.context);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Object[] args = new Object[]{adError};
        Timber.d("The ad failed to show: %s", args);
        loader.listener.playEpisode(loader.item, loader.index, loader.context);
    }
}
