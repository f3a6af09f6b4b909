/*
 * Carries one episode's playback request through an interstitial load. A loaded ad is shown and
 * given a FullScreenAdCallback, which reads this object's holder, episode, index and context to
 * play the episode once the ad ends. A failed load plays the episode at once.
 */
package app.player;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import model2.Episode;

public final class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {
    public final StreamListAdapter.EpisodeViewHolder listener;
    public final Context context;
    public final Episode item;
    public final int index;

    public InterstitialLoadCallback2(int index, Context context,
                             StreamListAdapter.EpisodeViewHolder listener, Episode item) {
        this.listener = listener;
        this.context = context;
        this.item = item;
        this.index = index;
    }

    /**
     * On a failed load the episode is started through FullScreenAdCallback, as after a dismissal.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Start playback without the ad
        new FullScreenAdCallback(this).onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The ad is shown over the context cast to EasyPlexMainPlayer, so any other context throws
        // ClassCastException here.
        ad.show((EasyPlexMainPlayer) context);
        ad.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }
}
