package playback;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.playback.InterstitialLoadCallback;
import responses.SerieResponse;

/**
 * The name the player's episode dialog (app.ui.handlers2.DialogActionListener mode 1) uses for
 * {@link InterstitialLoadCallback}: the interstitial before an episode, which is loaded once the
 * ad is dismissed.
 */
public final class PlayerAdLoadCallback extends InterstitialAdLoadCallback {
    private final InterstitialLoadCallback callback;

    public PlayerAdLoadCallback(EasyPlexMainPlayer player, SerieResponse serie, int position) {
        this.callback = new InterstitialLoadCallback(player, serie, position);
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
