package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

/**
 * FullScreenAdCallback (the movie screen's rewarded ad: dropped and reloaded once shown) under the
 * name the subscribe dialog's rewarded-ad button uses.
 */
public final class RewardedAdContentCallback extends FullScreenContentCallback {
    public final FullScreenAdCallback callback;

    public RewardedAdContentCallback(MovieDetailsActivity activity) {
        this.callback = new FullScreenAdCallback(activity);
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
