/*
 * An ad lifecycle callback that logs when an interstitial is shown. Once the user dismisses the
 * ad, it starts playback by giving the owning AdLoadAndPlayCallback's episode, position and
 * context to the episode holder's play.
 */
package app.player;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public final class FullScreenDismissCallback extends FullScreenContentCallback {
    public final AdLoadAndPlayCallback owner;

    public FullScreenDismissCallback(AdLoadAndPlayCallback adLoadAndPlayCallback) {
        this.owner = adLoadAndPlayCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Timber.d("The ad was dismissed.", new java.lang.Object[0]);
        AdLoadAndPlayCallback adLoadAndPlayCallback = this.owner;
        adLoadAndPlayCallback.holder.play(adLoadAndPlayCallback.source, adLoadAndPlayCallback.position, adLoadAndPlayCallback.context);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Timber.d("The ad was shown.", new java.lang.Object[0]);
    }
}
