/*
 * Bridges an interstitial load for a title to PlayerAdCallback, which is handed this object, with
 * helper and item, on both outcomes. The ad is shown over helper.context, so that context must be
 * an EasyPlexMainPlayer or the cast throws ClassCastException.
 */
package app.player;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.playback.PlayerAdCallback;
import media.MediaTitle;

/**
 * Shows an interstitial for a title once it loads. A failed load plays the title as a dismissal does.
 */
public final class PlaybackInterstitialCallback extends InterstitialAdLoadCallback {
    public final MediaTitle item;
    public final PlaybackHelper helper;

    public PlaybackInterstitialCallback(PlaybackHelper helper, MediaTitle item) {
        this.helper = helper;
        this.item = item;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        new PlayerAdCallback(this, 1).onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) helper.context;
        ad.show(player);
        ad.setFullScreenContentCallback(new PlayerAdCallback(this, 1));
    }
}
