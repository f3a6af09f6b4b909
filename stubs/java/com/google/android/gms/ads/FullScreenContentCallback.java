// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the events of a full-screen
// ad, which the stand-in ads call in the order a shown ad would.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
