/*
 * Shows a rewarded ad before playback when the configured ad provider equals the string resource
 * R.string.admob. The ad's full-screen events go to a PlayerHolder, and the reward goes to a
 * StreamingItemClickListener carrying the episode, index and adEnabled flag. With any other
 * provider no ad is shown and the click only dismisses the dialog.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;

import model2.Episode;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final StreamController.StreamOptions options;
    public final Episode episode;
    public final int index;
    public final boolean adEnabled;
    public final Dialog dialog;

    public RewardedAdClickListener(StreamController.StreamOptions options, 
                                   Episode episode, 
                                   int index, 
                                   boolean adEnabled, 
                                   Dialog dialog) {
        this.options = options;
        this.episode = episode;
        this.index = index;
        this.adEnabled = adEnabled;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StreamController fragment = this.options.fragment;
        Context context = fragment.context;

        // Check if AdMob is the current provider
        if (context.getString(R.string.admob).equals(
                fragment.settings.getPreferences().getAdProvider())) {
            
            // Show rewarded ad if available
            RewardedAd rewardedAd = fragment.rewardedAd;
            // A null ad shows a toast and nothing plays; the dialog is still dismissed below.
            if (rewardedAd == null) {
                Toast.makeText(context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                rewardedAd.setFullScreenContentCallback(new PlayerHolder(this.options));
                // The Context is cast to AnimeDetailsActivity, so the StreamController's context
                // must be that activity.
                rewardedAd.show(
                    (AnimeDetailsActivity) context,
                    new StreamingItemClickListener(this.options, this.adEnabled, this.episode, this.index)
                );
            }
        }
        
        // Dismiss the dialog
        this.dialog.dismiss();
    }
}
