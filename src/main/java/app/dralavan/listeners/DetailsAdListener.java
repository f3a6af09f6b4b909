package app.dralavan.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import timber.log.Timber;

/**
 * Ad events of the anime screen's native ad: a failed load is logged and the screen stays as it is.
 */
public final class DetailsAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Timber.d("native ad failed: %s", error.getMessage());
    }
}
