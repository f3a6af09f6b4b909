/*
 * Puts an interstitial ad in front of live TV playback for one title. Both outcomes end in
 * AdFullScreenCallback's dismissal handler: on a failed load the handler is invoked immediately,
 * and on a successful load it is attached to the shown ad.
 */
package app.player;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import media.MediaTitle;

public final class InterstitialShowCallback extends InterstitialAdLoadCallback {
    public final LiveTvAdapter owner;
    public final MediaTitle movie;

    public InterstitialShowCallback(LiveTvAdapter owner, MediaTitle movie) {
        this.owner = owner;
        this.movie = movie;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        new AdFullScreenCallback(this).onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The owner's context must be the EasyPlexMainPlayer activity, or this cast fails.
        interstitialAd.show((EasyPlexMainPlayer) this.owner.context);
        // Dismissal handling is attached after show; a load failure plays at once.
        interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
    }
}
