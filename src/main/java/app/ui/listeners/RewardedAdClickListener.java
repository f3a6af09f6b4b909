/*
 * Shows a rewarded ad when the configured rewarded network equals the admob string, then closes
 * the dialog in every case. A missing ad only produces a toast. A loaded ad gets a content
 * callback for the activity and a reward listener that carries showAd and the title.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

public final class RewardedAdClickListener implements View.OnClickListener {

    public final MovieDetailsActivity activity;
    public final media.MediaTitle item;
    public final boolean showAd;
    public final Dialog dialog;

    public RewardedAdClickListener(MovieDetailsActivity activity, media.MediaTitle item,
                                   boolean showAd, Dialog dialog) {
        this.activity = activity;
        this.item = item;
        this.showAd = showAd;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // For any other network nothing is shown, and the click only dismisses the dialog.
        if (activity.getString(R.string.admob).equals(activity.settingsManager.getSettings().getRewardedAdNetwork())) {
            RewardedAd rewardedAd = activity.rewardedAd;
            if (rewardedAd == null) {
                app.util2.AppUtils.showToast(activity.getApplicationContext(), "The rewarded ad wasn't ready yet");
            } else {
                rewardedAd.setFullScreenContentCallback(new RewardedAdContentCallback(activity));
                activity.rewardedAd.show(activity, new RewardEarnedListener(activity, showAd, item));
            }
        }
        dialog.dismiss();
    }
}
