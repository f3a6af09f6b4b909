package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import media.SerieItem;

/**
 * The "watch ads" button of the download-unlock dialog of a history row: the adapter's rewarded ad
 * plays and the reward starts the download; the dialog closes in every case.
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
        } else {
            adapter.rewardedAd.show(adapter.context, reward -> rewardHandler.startDownload(serie));
        }
        dialog.dismiss();
    }
}
