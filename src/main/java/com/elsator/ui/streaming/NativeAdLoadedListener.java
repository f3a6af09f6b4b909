package com.elsator.ui.streaming;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.home.HomeFragment;

/**
 * Keeps the native ad of Home once loaded (HomeFragment destroys it with its view); an ad that
 * arrives after the fragment is gone is destroyed at once.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final HomeFragment fragment;
    public final int kind;

    public NativeAdLoadedListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (!fragment.isAdded()) {
            nativeAd.destroy();
            return;
        }
        NativeAd previous = fragment.getNativeAd();
        if (previous != null) {
            previous.destroy();
        }
        fragment.setNativeAd(nativeAd);
    }
}
