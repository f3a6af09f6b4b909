package anime;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.elsator.ui.animes.AnimeDetailsActivity;

import app.dralavan.listeners.RewardAdCallback;

/**
 * RewardAdCallback (the anime screen's rewarded ad: dropped and reloaded once shown) under the name
 * the unlock dialog's button uses.
 */
public final class AnimeFullScreenAdCallback extends FullScreenContentCallback {
    public final RewardAdCallback callback;

    public AnimeFullScreenAdCallback(AnimeDetailsActivity activity) {
        this.callback = new RewardAdCallback(activity);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        callback.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        callback.onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        callback.onAdShowedFullScreenContent();
    }
}
