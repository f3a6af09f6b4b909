/*
 * Offers a rewarded ad from a series details dialog. When the network from getAdNetwork equals the
 * admob string resource and the activity holds a loaded ad, it installs
 * RewardedAdFullScreenCallback and shows the ad, with MenuActionCallback action 1 receiving the
 * reward for the series item and title. With no loaded ad, a toast says so; with another network,
 * nothing is attempted.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import app.util2.AppUtils;
import media.MediaTitle;
import media.SerieItem;

/**
 * Shows the rewarded ad when AdMob is the configured ad network and the ad is
 * loaded, then dismisses the dialog.
 */
public final class RewardedAdClickListener implements View.OnClickListener {

    public final SerieDetailsActivity activity;
    public final SerieItem playerHelper;
    public final MediaTitle adHelper;
    public final Dialog dialog;

    public RewardedAdClickListener(
            SerieDetailsActivity activity, SerieItem playerHelper, MediaTitle adHelper, Dialog dialog) {
        this.activity = activity;
        this.playerHelper = playerHelper;
        this.adHelper = adHelper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This reads getAdNetwork, whereas AdDialogClickListener checks getDefaultNetwork.
        if (activity.getString(R.string.admob).equals(activity.appSettings.getSettings().getAdNetwork())) {

            if (activity.rewardedAd != null) {
                // Set before show so the callback is in place for the ad's full-screen events.
                activity.rewardedAd.setFullScreenContentCallback(new RewardedAdFullScreenCallback(activity));
                activity.rewardedAd.show(activity, new MenuActionCallback(activity, playerHelper, adHelper, 1));

            } else {
                AppUtils.showToast(activity.getApplicationContext(), "The rewarded ad wasn't ready yet");
            }

        }

        // Runs in every case, right after show returns rather than when the ad closes.
        dialog.dismiss();
    }
}
