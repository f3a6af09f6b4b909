/*
 * Runs once the user has earned a rewarded ad's reward, unlocking the download that the ad was
 * gating.
 */
package app.dralavan.listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import model2.Episode;

public final  class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final DetailsFragment.DetailsViewHolder holder;
    public final boolean showDialog;
    public final Episode media;
    public final int position;


    public RewardEarnedListener(DetailsFragment.DetailsViewHolder holder, boolean showDialog, Episode media, int position) {
        this.holder = holder;
        this.showDialog = showDialog;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // With showDialog set, the user picks from the download dialog for this episode and
        // position; otherwise the fragment requests the download directly.
        if (showDialog) {
            holder.showDownloadDialog(media, position);
            return;
        }
        DetailsFragment.requestDownload(holder.owner, media);
    }
}
