/*
 * Handles a click on an ad prompt dialog; the constructor's type decides what the untyped player
 * and movieDetails fields hold. Type 0 treats them as an EpisodeDetailsActivity and a MediaItem,
 * and when the default network is "Admob" it shows that activity's preloaded rewarded ad, with
 * RewardConsumer receiving the reward. Any other type treats them as a LiveTvAdapter view holder
 * and a MediaTitle, pauses the host player, and when the network matches the admob string resource
 * it loads an interstitial whose result goes to InterstitialShowCallback. Both branches dismiss
 * the dialog last, whatever the network or ad state.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.seriedetails.EpisodeDetailsActivity;

import controller.ControllerBridge;
import media.MediaTitle;
import model2.MediaItem;
import app.player.InterstitialShowCallback;
import app.player.LiveTvAdapter;

/**
 * Ad dialog click listener.
 *
 * <p>For an episode it shows the AdMob rewarded ad, which is handled by
 * {@link RewardedAdClickListenerOpen}; in the player it pauses playback and loads
 * an AdMob interstitial ad. The dialog is dismissed in both cases.</p>
 */
public final class AdDialogClickListener implements View.OnClickListener {

    /**
     * Dismissed at the end of every click, so the prompt closes whether or not an ad appears.
     */
    public final Dialog dialog;
    /**
     * Its class follows type: an EpisodeDetailsActivity for 0, otherwise a
     * LiveTvAdapter.LiveTvViewHolder whose owner supplies host, context and settings; a mismatch
     * throws ClassCastException in onClick.
     */
    public final Object player;
    /**
     * A MediaItem for type 0 and a MediaTitle otherwise, passed on to the reward or interstitial
     * callback.
     */
    public final Parcelable movieDetails;
    public final int type;

    public AdDialogClickListener(Object player, Parcelable movieDetails, Dialog dialog, int type) {
        this.type = type;
        this.player = player;
        this.movieDetails = movieDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                EpisodeDetailsActivity owner = (EpisodeDetailsActivity) player;
                MediaItem str = (MediaItem) movieDetails;
                // This branch compares against the literal "Admob", while the other branch uses
                // the admob string resource; with any other network no ad is attempted and the
                // dialog just closes.
                if ("Admob".equals(owner.appConfig.getSettings().getDefaultNetwork())) {
                    if (owner.rewardedAd != null) {
                        // The full-screen callback is attached before show so it is in place when
                        // the ad opens and closes.
                        owner.rewardedAd.setFullScreenContentCallback(new InterstitialAdCallback2(owner));
                        owner.rewardedAd.show(owner, new RewardConsumer(owner, str));
                    } else
                        Toast.makeText(owner, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                }
                // Runs right after show returns, not after the ad finishes.
                dialog.dismiss();
                break;
            }
            default: {
                LiveTvAdapter.LiveTvViewHolder view_holder = (LiveTvAdapter.LiveTvViewHolder) player;
                MediaTitle browseYoutubeItem = (MediaTitle) movieDetails;
                ((EasyPlexMainPlayer) view_holder.owner.host).pausePlayback();
                // Playback was paused just above for any network; when the network matches, the
                // block below pauses it again and also marks the player controls as not playing.
                Context context = view_holder.owner.context;
                if (context.getString(R.string.admob).equals
                        (view_holder.owner.settingsManager.getSettings().getDefaultNetwork())) {
                    ((EasyPlexMainPlayer)view_holder.owner.host).pausePlayback();
                    ((ControllerBridge) ((EasyPlexMainPlayer)context)
                            .getPlayerControls()).setPlaying(false);
                    // A default request with no extra targeting.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Loading is asynchronous with the interstitial unit id from settings; the
                    // dialog is dismissed below without waiting for the load result.
                    InterstitialAd.load(context, view_holder.owner.settingsManager.getSettings().getInterstitialAdUnitId(), adRequest,
                            new InterstitialShowCallback(view_holder.owner, browseYoutubeItem));
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
