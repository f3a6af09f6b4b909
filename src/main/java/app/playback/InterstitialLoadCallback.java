/*
 * Loads an interstitial ad before an episode starts and keeps the player, series and episode
 * position that the episode load needs afterwards. On success the ad is stored on the player,
 * shown, and given a FullScreenAdCallback of type 0, whose dismissal loads the episode. If loading
 * fails, that same dismissal runs at once.
 */
package app.playback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import responses.SerieResponse;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final EasyPlexMainPlayer player;

    public final SerieResponse serie;

    public final int position;

    public InterstitialLoadCallback(EasyPlexMainPlayer easyPlexMainPlayer, SerieResponse serieResponse, int i) {
        this.player = easyPlexMainPlayer;
        this.serie = serieResponse;
        this.position = i;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Without an ad the episode is loaded as after a dismissal.
        new FullScreenAdCallback(this, 0).onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.player.interstitialAd = interstitialAd;
        interstitialAd.show(this.player);
        // Type 0 makes the dismissal cast its load callback back to this class to reach player,
        // serie and position.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
    }
}
