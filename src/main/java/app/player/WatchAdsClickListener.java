package app.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elsator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import media.MediaTitle;
import settings.AppSettings2;

/**
 * "Watch ads to play" of the watch-to-unlock dialog: when the ad network is AdMob, a rewarded ad
 * is loaded and shown, and the title plays once the reward is earned; the dialog closes either way.
 */
public final class WatchAdsClickListener implements View.OnClickListener {
    public final Context context;
    public final AppSettings2 settings;
    public final Dialog dialog;
    public final Runnable play;

    /** The player's up-next list (CountdownTimer): the title plays through CountdownTimer.playMedia. */
    public WatchAdsClickListener(CountdownTimer.StreamFetchCallback callback, MediaTitle title, Dialog dialog) {
        this(callback.timer.context, callback.timer.settings, dialog, () -> CountdownTimer.playMedia(callback.timer, title));
    }

    public WatchAdsClickListener(Context context, AppSettings2 settings, Dialog dialog, Runnable play) {
        this.context = context;
        this.settings = settings;
        this.dialog = dialog;
        this.play = play;
    }

    @Override
    public final void onClick(View view) {
        if (context.getString(R.string.admob).equals(settings.getSettings().getAdNetwork())) {
            String unitId = settings.getSettings().getAdUnitIdRewarded();
            if (unitId == null) {
                Toast.makeText(context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
            } else {
                RewardedAd.load(context, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        ad.show((Activity) context, reward -> play.run());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Toast.makeText(context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
        dialog.dismiss();
    }
}
