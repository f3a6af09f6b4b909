// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the events of a banner or
// native ad load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
