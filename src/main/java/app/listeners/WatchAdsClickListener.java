package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import media.SerieItem;

/**
 * The "watch ads" button of a history row's unlock dialog: the adapter's rewarded ad plays and the
 * reward starts the download (kind 0) or plays the row's title (kind 1); the dialog closes in every case.
 */
public final class WatchAdsClickListener implements View.OnClickListener {
    public final MovieListAdapter.RewardHandler rewardHandler;
    public final SerieItem serie;
    public final Dialog dialog;
    public final int kind;

    public WatchAdsClickListener(MovieListAdapter.RewardHandler rewardHandler, SerieItem serie, Dialog dialog, int kind) {
        this.rewardHandler = rewardHandler;
        this.serie = serie;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MovieListAdapter adapter = rewardHandler.adapter;
        if (adapter.rewardedAd == null) {
            Toast.makeText(adapter.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
        } else if (kind == 1) {
            // The play unlock of a row's tap: the reward plays the row's title (the first commit's TaskCallback); the
            // shown ad is spent, so the list loads the next one.
            com.google.android.gms.ads.rewarded.RewardedAd ad = adapter.rewardedAd;
            adapter.rewardedAd = null;
            ad.show(adapter.context, new app.player.TaskCallback(rewardHandler, serie));
            adapter.loadRewardedAd(rewardHandler);
        } else {
            com.google.android.gms.ads.rewarded.RewardedAd ad = adapter.rewardedAd;
            adapter.rewardedAd = null;
            ad.show(adapter.context, reward -> rewardHandler.startDownload(serie));
            adapter.loadRewardedAd(rewardHandler);
        }
        dialog.dismiss();
    }
}
