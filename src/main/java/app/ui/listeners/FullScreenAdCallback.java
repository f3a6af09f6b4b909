/*
 * Keeps MovieDetailsActivity's rewarded ad field in step with a full-screen ad's life: after the
 * ad is closed the field is cleared and a new ad is requested, and after a failed show it is only
 * cleared.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final MovieDetailsActivity activity;

    public FullScreenAdCallback(MovieDetailsActivity movieDetailsActivity) {
        this.activity = movieDetailsActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MovieDetailsActivity movieDetailsActivity = this.activity;
        movieDetailsActivity.rewardedAd = null;
        movieDetailsActivity.loadRewardedAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // No reload is started on this path, unlike after a dismissal.
        this.activity.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
