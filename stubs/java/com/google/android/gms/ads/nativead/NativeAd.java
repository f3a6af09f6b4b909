// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an empty native ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public NativeAd() {
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
