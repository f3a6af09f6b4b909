package app.player;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import media.MediaTitle;

/**
 * The name the movie list's ad dialog uses for {@link InterstitialLoadCallback}: shows the
 * interstitial, and the next title plays once it is dismissed.
 */
public final class MovieInterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final InterstitialLoadCallback callback;

    public MovieInterstitialLoadCallback(CountdownTimer owner, MediaTitle media) {
        this.callback = new InterstitialLoadCallback(owner, media);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        callback.onAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onAdFailedToLoad(loadAdError);
    }
}
