/*
 * Handles the "watch ads to play" button of an episode's unlock dialog. When the configured ad
 * network is Admob and an ad unit id exists, it loads an interstitial and hands the result to
 * AdLoadAndPlayCallback with the row position, context, holder and episode. Without an ad unit id
 * it shows a not-ready message. The unlock dialog is closed in every case.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsator.R;
import app.util2.AppUtils;
import model2.Episode;
import settings.AppSettings2;

public final class RewardAdClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode item;
    public final int position;

    public RewardAdClickListener(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, Episode episode, int i, Context context, Dialog dialog) {
        this.holder = episodeViewHolder;
        this.item = episode;
        this.position = i;
        this.context = context;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EpisodeAdapter.EpisodeViewHolder episodeViewHolder = this.holder;
        AppSettings2 appSettings2 = episodeViewHolder.adapter.preferences;
        // The comparison is exact and case-sensitive. For any other network name the click does
        // nothing except close the dialog.
        if ("Admob".equals(appSettings2.getSettings().getAdNetwork())) {
            String adUnitId = appSettings2.getSettings().getAdUnitId();
            Context context = this.context;
            if (adUnitId == null) {
                AppUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
            } else {
                AdRequest request = new AdRequest.Builder().build();
                // The load is started and returns at once. Playing the episode is left to
                // AdLoadAndPlayCallback once the ad has loaded.
                InterstitialAd.load(context, appSettings2.getSettings().getAdUnitId(), request, new AdLoadAndPlayCallback(this.position, context, episodeViewHolder, this.item));
            }
        }
        // The dialog closes right away, without waiting for the ad load or its outcome.
        this.dialog.dismiss();
    }
}
