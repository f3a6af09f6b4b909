package app.player;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.playback.FullScreenAdCallback;
import media.MediaTitle;

/**
 * The title of the player's list that waits for an interstitial: shown when it loads, the title
 * plays once it is dismissed (FullScreenAdCallback); with no ad it plays at once.
 */
public final class PendingAction extends InterstitialAdLoadCallback {
    public final PlaybackHelper owner;
    public final MediaTitle item;

    public PendingAction(PlaybackHelper owner, MediaTitle item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
        ad.show((EasyPlexMainPlayer) owner.playerActivity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        PlaybackHelper.startPlayback(owner, item);
    }
}
