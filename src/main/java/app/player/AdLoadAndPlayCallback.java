/*
 * Loads an interstitial ad before an episode plays. When the ad loads, it is shown over the player
 * activity and a FullScreenDismissCallback is attached. On dismissal, that callback hands the
 * stored episode, position and context to the episode holder's play.
 */
package app.player;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import model2.Episode;

public final class AdLoadAndPlayCallback extends InterstitialAdLoadCallback {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Context context;
    public final Episode source;
    public final int position;

    public AdLoadAndPlayCallback(int i, Context context, EpisodeAdapter.EpisodeViewHolder episodeViewHolder, Episode episode) {
        this.holder = episodeViewHolder;
        this.context = context;
        this.source = episode;
        this.position = i;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {}

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.show((EasyPlexMainPlayer) this.context);
        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback(this));
    }
}
