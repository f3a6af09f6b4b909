package nativeads;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the native ad of the anime screen once loaded (the screen destroys it in onDestroy); an
 * ad that arrives after the screen is finishing is destroyed at once.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AnimeDetailsActivity activity;

    public NativeAdLoadedListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        NativeAd previous = activity.getNativeAd();
        if (previous != null) {
            previous.destroy();
        }
        activity.setNativeAd(nativeAd);
    }
}
