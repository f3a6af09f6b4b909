/*
 * Shows the controller's preloaded rewarded ad when the configured rewarded network equals the
 * admob string resource, and dismisses the dialog in every case. The ad's full-screen events go to
 * a HolderRewardedAdCallback built on the holder. The show call gets a DetailsFragment carrying
 * the holder, showAd, the episode and the index.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import model2.Episode;

public final class RewardedAdClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final Episode stream;
    public final PlaybackController.PlayerHolder owner;
    public final int index;
    public final boolean showAd;

    public RewardedAdClickListener2(PlaybackController.PlayerHolder owner, Episode stream, int index, boolean showAd, Dialog dialog) {
        this.owner = owner;
        this.stream = stream;
        this.index = index;
        this.showAd = showAd;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PlaybackController.PlayerHolder holder = this.owner;
        PlaybackController controller = holder.owner;
        Context context = controller.context;
        // This is string equality against R.string.admob. Any other network name, or null from
        // settings, skips the ad silently.
        if (context.getString(R.string.admob).equals(controller.settingsManager.getSettings().getRewardedAdNetwork())) {
            RewardedAd rewardedAd = controller.rewardedAd;
            // A null ad means none is loaded yet. The user only gets a short toast (0 is
            // Toast.LENGTH_SHORT), and nothing plays.
            if (rewardedAd == null) {
                Toast.makeText(context, "The rewarded ad wasn't ready yet", 0).show();
            } else {
                rewardedAd.setFullScreenContentCallback(new HolderRewardedAdCallback(holder));
                // The context is cast to SerieDetailsActivity, so the controller's context must be
                // that activity or the tap throws.
                controller.rewardedAd.show((SerieDetailsActivity) context, new DetailsFragment(holder, this.showAd, stream, this.index));
            }
        }
        this.dialog.dismiss();
    }
}
