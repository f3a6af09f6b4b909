/*
 * Reacts to interstitial ad events and, once the ad is gone, continues whatever the ad
 * interrupted. The type given to the constructor decides how the stored load callback is read.
 * Type 0 treats it as an InterstitialLoadCallback and loads that callback's episode. Any other
 * value casts it to PendingAction and resumes that item's playback. When an ad fails to show, the
 * same dismissal path runs.
 */
package app.playback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import player.PlayerController;
import app.player.PendingAction;
import app.player.PlaybackHelper;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Chooses the branch in every callback and must match the runtime class of loadCallback, or
     * the cast in onAdDismissedFullScreenContent throws ClassCastException.
     */
    public final int type;
    public final InterstitialAdLoadCallback loadCallback;

    public FullScreenAdCallback(InterstitialAdLoadCallback interstitialAdLoadCallback, int i) {
        super();
        this.type = i;
        this.loadCallback = interstitialAdLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // type 0 comes from the player's interstitial, any other from a pending playback action
        switch (this.type) {
            case 0:
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) this.loadCallback;
                // The player's reference to the finished ad is dropped before the episode is
                // loaded.
                interstitialLoadCallback.player.interstitialAd = null;
                timber.log.Timber.d("The ad was dismissed.", new Object[0]);
                // The chooser variant of the loader runs only when the controller's quality text
                // equals "1" exactly; any other text loads the episode directly.
                if (((PlayerController) interstitialLoadCallback.player.getPlayerController()).getQuality().equals("1")) {
                    interstitialLoadCallback.player.loadEpisodeWithChooser(interstitialLoadCallback.serie, interstitialLoadCallback.position);
                    return;
                } else {
                    interstitialLoadCallback.player.loadEpisode(interstitialLoadCallback.serie, interstitialLoadCallback.position);
                    return;
                }
            default:
                PendingAction pendingAction = (PendingAction) this.loadCallback;
                timber.log.Timber.d("The ad was dismissed.", new Object[0]);
                PlaybackHelper.resumePlayback(pendingAction.owner, pendingAction.item);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Both branches only log the same message, so the type makes no difference here.
        switch (this.type) {
            case 0:
                timber.log.Timber.d("The ad was shown.", new Object[0]);
                return;
            default:
                timber.log.Timber.d("The ad was shown.", new Object[0]);
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // An ad that cannot show is never dismissed, so playback goes on from here.
        onAdDismissedFullScreenContent();
    }
}
