/*
 * Takes the result of one interstitial load for one title. Either outcome ends in
 * AdDismissCallback passing the timer and title on to CountdownTimer.playNext. A loaded ad is
 * first shown on the timer's host, which is cast to EasyPlexMainPlayer.
 */
package app.player;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import media.MediaTitle;

/**
 * Shows the interstitial as soon as it loads. A failed load continues straight to the next title.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MediaTitle media;
    public final CountdownTimer owner;

    public InterstitialLoadCallback(CountdownTimer countdownTimer, MediaTitle mediaTitle) {
        this.owner = countdownTimer;
        this.media = mediaTitle;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A new AdDismissCallback is built here only to reuse its continue-playback path, since no
        // ad was ever shown.
        new AdDismissCallback(this).onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        interstitialAd.show((EasyPlexMainPlayer) this.owner.host);
        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
    }
}
