/*
 * When settings name Admob as the default network, shows the activity's rewarded ad with a content
 * callback and a reward listener for the given title, or a toast if no ad is loaded; for any other
 * network it shows nothing.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import media.MediaTitle;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final MediaTitle mediaTitle;
    public final Dialog dialog;

    public RewardedAdClickListener(Dialog dialog, StreamingetailsActivity streamingetailsActivity, MediaTitle mediaTitle) {
        this.activity = streamingetailsActivity;
        this.mediaTitle = mediaTitle;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StreamingetailsActivity streamingetailsActivity = this.activity;
        if ("Admob".equals(streamingetailsActivity.settingsManager.getSettings().getDefaultNetwork())) {
            if (streamingetailsActivity.rewardedAd == null) {
                Toast.makeText(streamingetailsActivity, "The rewarded ad wasn\'t ready yet", 0).show();
            } else {
                // The full-screen callback is attached before show() so it is in place when the
                // ad's events start.
                streamingetailsActivity.rewardedAd.setFullScreenContentCallback(new AdCallback(streamingetailsActivity));
                streamingetailsActivity.rewardedAd.show(streamingetailsActivity, new StreamingRewardListener(streamingetailsActivity, this.mediaTitle));
            }
        }
        // The dialog is dismissed on every path, including when no ad was shown.
        this.dialog.dismiss();
    }
}
