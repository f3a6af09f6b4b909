// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a load answers with an
// empty interstitial ad; showing it reports shown, then dismissed, to the callback set at that time
// (as with the SDK, one set right after show() still hears them). An ad shows once; a second show
// reports a failure, as the SDK does.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    protected InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback events = callback;
            if (events == null) {
                return;
            }
            if (again) {
                events.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                return;
            }
            events.onAdShowedFullScreenContent();
            events.onAdDismissedFullScreenContent();
        });
    }
}
