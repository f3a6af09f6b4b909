// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain request with no
// targeting; no ad network is reached (the ads answer on the main thread, see RewardedAd).
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
