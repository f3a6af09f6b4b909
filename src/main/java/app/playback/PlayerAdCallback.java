package app.playback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.player.PlaybackHelper;
import app.player.PlaybackInterstitialCallback;

/**
 * The interstitial shown before a title of the player's list (PlaybackInterstitialCallback): once
 * it is dismissed the title plays.
 */
public final class PlayerAdCallback extends FullScreenContentCallback {
    public final PlaybackInterstitialCallback loadCallback;
    public final int type;

    public PlayerAdCallback(PlaybackInterstitialCallback loadCallback, int type) {
        this.loadCallback = loadCallback;
        this.type = type;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        PlaybackHelper.resumePlayback(loadCallback.helper, loadCallback.item);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // An ad that cannot show is never dismissed, so playback goes on from here.
        onAdDismissedFullScreenContent();
    }
}
