package app.player;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import media.MediaTitle;

/**
 * Shows the interstitial as soon as it loads. Playback then resumes from the dismiss callback.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager.AdController host;
    public final MediaTitle media;

    public AdLoadCallback(AdManager.AdController adController, MediaTitle mediaTitle) {
        this.host = adController;
        this.media = mediaTitle;
    }

    /** The ad before a title of the player's own list (CouponDialogClickListener kind 1): the title plays once the ad is dismissed. */
    public AdLoadCallback(PlayerMoviesAdapter.MovieViewHolder holder, MediaTitle mediaTitle) {
        this(new AdManager.AdController(new AdManager((EasyPlexMainPlayer) holder.adapter.playerHost,
                new PlaybackHelper(holder.adapter.context, (EasyPlexMainPlayer) holder.adapter.playerHost, holder.adapter.appSettings,
                        holder.adapter.appSettings2, holder.adapter.adManager, holder.adapter.itemManager))), mediaTitle);
    }

    /**
     * On a failed load playback starts as after a dismissal.
     */
    @Override // app.player.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        new AdDismissCallback2(this).onAdDismissedFullScreenContent();
    }

    @Override // app.player.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The host activity must be an EasyPlexMainPlayer or this cast throws.
        interstitialAd.show((EasyPlexMainPlayer) this.host.manager.activity);
        // The callback is set right after show(), still within the same main-thread call, so the
        // dismiss event is not missed.
        interstitialAd.setFullScreenContentCallback(new AdDismissCallback2(this));
    }
}
