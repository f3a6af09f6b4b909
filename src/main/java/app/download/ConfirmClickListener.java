/*
 * Runs the confirm action of four dialogs, picked by the action code, casting owner, data and
 * dialog to the types each code expects. Code 0 hands a chosen link to ADM for the adapter's
 * current movie. Code 1 decides whether a series' seasons may load, based on the title's premium
 * flag, the user's premium state and the watch-ads setting. Code 2 shows an AdMob rewarded ad, and
 * the default code sends an episode link to ADM.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elsator.R;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import app.ui.callbacks.ActionClickListener2;
import callbacks.CloseClickListener;

import app.ui.handlers2.RewardedAdClickListener;

import app.util2.AppUtils;

import app.home.RefreshDispatcher;
import app.home.AdCallback;
import app.home.VideoAdController;
import app.util2.DialogUtils;
import model2.Episode;
import media.MediaTitle;
import model2.MediaItem;
import media.SerieItem;
import rewards.RewardListener;
import windows.WindowUtils;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int action;
    public final Object owner;
    public final Object data;
    public final Object dialog;

    public ConfirmClickListener(@NonNull Object owner, @NonNull Object data, @NonNull Object dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                DownloadsAdapter.DownloadViewHolder holder = (DownloadsAdapter.DownloadViewHolder) this.owner;
                String loc = (String) this.data;
                Dialog dialog = (Dialog) this.dialog;
                DownloadsAdapter adapter = holder.adapter();

                // Movie and preferences come from the adapter, so the download is tied to whatever
                // movie that adapter is showing.
                AppUtils.downloadWithAdm(adapter.activity, loc, adapter.movie, adapter.prefs, null, false);
                dialog.dismiss();

                return;
            case 1:
                SerieDetailsActivity activity = (SerieDetailsActivity) this.owner;
                MediaTitle title = (MediaTitle) this.data;
                SerieItem item = (SerieItem) this.dialog;

                int state = SerieDetailsActivity.INITIAL_STATE;

                // The checks run in order and the first match wins. A title flagged 1 with user 1
                // loads with ads off; title 0, user 0, watch-ads 1 offers the unlock dialog; title
                // 0 with watch-ads 0 loads for anyone; title 1 with user 0 falls through to the
                // notice.
                if (title.getPremium() == 1 && activity.cacheRepository.premium() == 1) {
                    activity.adsManager.disable();
                    activity.fetchSeasonDetails(item, title);

                } else if (activity.appSettings.getSettings().getWachAdsToUnlock() == 1 && title.getPremium() != 1 && activity.cacheRepository.premium() == 0) {
                    // Not cancelable, so back presses and outside taps do not close it; only its
                    // own buttons do.
                    Dialog dialog1 = new Dialog(activity);
                    dialog1.requestWindowFeature(1);
                    dialog1.setContentView(R.layout.dialog_subscribe);
                    dialog1.setCancelable(false);
                    WindowManager.LayoutParams lp2 = new android.view.WindowManager.LayoutParams(); dialog1.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowUtils.copyAttributes(dialog1, lp2);
                    lp2.gravity = 80;
                    lp2.width = -1;
                    lp2.height = -1;
                    dialog1.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener2(1, activity, dialog1));
                    // The season item and title are passed on to the rewarded ad listener.
                    dialog1.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(activity, item, title, dialog1));
                    dialog1.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog1, 1));
                    dialog1.show();
                    dialog1.getWindow().setAttributes(lp2);

                } else if (activity.appSettings.getSettings().getWachAdsToUnlock() == 0 && title.getPremium() == 0) {

                    activity.fetchSeasonDetails(item, title);

                } else if (activity.cacheRepository.premium() == 1 && title.getPremium() == 0) {

                    activity.fetchSeasonDetails(item, title);

                } else {
                    DialogUtils.showNotice(activity, activity.appSettings.getSettings().getNoticeMessage());
                }
                return;
            case 2:
                VideoAdController.VideoAdListener videoAdListener = (VideoAdController.VideoAdListener) this.owner;
                MediaItem item2 = (MediaItem) this.data;
                Dialog dialog2 = (Dialog) this.dialog;

                VideoAdController controller = videoAdListener.videoAdController;

                // An ad is tried only when the configured ad network equals the admob string
                // resource; otherwise the click just dismisses the dialog.
                if (controller.context.getString(R.string.admob).equals(controller.settings.getSettings().getAdNetwork())) {

                    // A null ad means none has loaded yet, so the user gets a toast instead.
                    if (controller.rewardedAd == null) {
                        Toast.makeText(controller.context, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        controller.rewardedAd.setFullScreenContentCallback(new AdCallback(
                                videoAdListener));

                        controller.rewardedAd.show((BaseActivity) controller.context, new RewardListener(videoAdListener, item2));
                    }
                }

                // Runs on every path, whether or not an ad showed.
                dialog2.dismiss();
                return;
            default:
                RefreshDispatcher.CastMenuHost castMenuHost = (RefreshDispatcher.CastMenuHost) this.owner;
                Episode item1 = (Episode) this.data;
                Dialog dialog3 = (Dialog) this.dialog;

                // The episode download uses the dispatcher's context, not the dialog's.
                Context context = castMenuHost.refreshDispatcher.context;

                AppUtils.downloadEpisodeWithAdm(context, item1.getLink(), item1);
                // hide, unlike dismiss, leaves this dialog alive.
                dialog3.hide();
                return;
        }
    }
}
