/*
 * Handles a click in a dialog shown for an episode server. When the configured default network
 * equals the admob string resource, it loads an interstitial with the configured unit id. It hands
 * the load result to InterstitialLoadCallback2 along with the row, the server and the index. The
 * dialog is dismissed in every case.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsator.R;

import model2.Episode;

import app.util2.AppUtils;

public final class RewardAdClickListener2 implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    public final ServerPickerPresenter.ServerPickerHolder holder;
    public final int index;
    public final Episode server;

    public RewardAdClickListener2(ServerPickerPresenter.ServerPickerHolder serverPickerHolder, Context context, Episode episode, int i, Dialog dialog) {
        this.holder = serverPickerHolder;
        this.context = context;
        this.server = episode;
        this.index = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.context;
        // Any other default network skips loading, so the click only closes the dialog.
        if (context.getString(R.string.admob).equals(this.holder.presenter.settings.getSettings().getDefaultNetwork())) {
            // Without an ad unit id nothing is loaded, and a not-ready toast is shown instead.
            if (this.holder.presenter.settings.getSettings().getAdUnitId() == null) {
                AppUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
            } else {
                AdRequest build = new AdRequest.Builder().build();
                // The holder is cast to StreamListAdapter's row type, so this listener must be
                // created from such a row.
                InterstitialAd.load(context, this.holder.presenter.settings.getSettings().getAdUnitId(), build, new InterstitialLoadCallback2(this.index, context, (StreamListAdapter.EpisodeViewHolder) this.holder, this.server));
            }
        }
        this.dialog.dismiss();
    }
}
