/*
 * Handles a tap on an episode row in EpisodeAdapter. A chain of settings and account checks
 * decides whether to start playback through the view holder's markWatched, run a web-view
 * pre-roll, offer a watch-ads sheet or show a blocking dialog. The checks run in a fixed order:
 * player mode, login, stream enabled, empty link, premium access, web-view player, ads mode, then
 * the final free/premium split. The row position is passed into every playback path so the holder
 * can mark the right row.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.ui.callbacks.GoProClickListener;
import com.elsator.R;
import dialogs.DialogFactory;
import app.ui.handlers2.DismissDialogClickListener;
import model2.MediaItem;
import app.util2.DialogUtils;
import windows.WindowUtils;

public final class StreamClickListener
    implements View.OnClickListener {

    public final EpisodeAdapter.EpisodeViewHolder outer;
    public final MediaItem media;
    public final int position;

    public StreamClickListener(EpisodeAdapter.EpisodeViewHolder outer, MediaItem media, int position) {
        this.outer = outer;
        this.media = media;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter.EpisodeViewHolder v = outer;
        EpisodeAdapter episodeAdapter = v.outer;
        // Player mode 1 makes the tap do nothing at all.
        if (episodeAdapter.preferences.get().getPlayerMode() == 1) {
            return;
        }
        if (episodeAdapter.preferences.get().isLoginRequired() == 1) {
            if (episodeAdapter.authStore.get().getUser() == null) {
                Toast.makeText(episodeAdapter.activity, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        final MediaItem item = media;
        // Any value other than 1 counts as disabled.
        if (item.getStreamEnabled() != 1) {
            Toast.makeText(episodeAdapter.activity, episodeAdapter.activity.getString(R.string.stream_is_currently_not_available_for_this_media), Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty link string shows the no-stream dialog instead of playing.
        if (item.getLink().isEmpty()) {
            DialogUtils.showNoStreamDialog(episodeAdapter.activity);
            return;
        }
        // Premium items play at once for premium accounts; for other accounts control falls
        // through, and unless the web-view branch runs, they end at the premium dialog.
        if (item.getPremium() == 1) {
            if (episodeAdapter.accountManager.premium() == 1) {
                episodeAdapter.authStore.get();
                v.markWatched(item, position);
                return;
            }
        }
        if (episodeAdapter.preferences.get().isWebViewPlayer() == 1) {
            Dialog dialog = new Dialog(episodeAdapter.activity);
            WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); DialogFactory.configureDialog(dialog, 1, R.layout.episode_webview, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.applyLayout(dialog, layoutParams);
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            // start() returns the timer itself, so the adapter keeps a reference to the running
            // instance.
            episodeAdapter.countDownTimer = new EpisodeWebViewTimer(position, dialog, item, v).start();
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            return;
        } else if (episodeAdapter.preferences.get().getAdsMode() == 1 && item.getPremium() != 1) {
            if (episodeAdapter.accountManager.premium() == 0) {
                Dialog dialog = new Dialog(episodeAdapter.activity);
                WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); DialogFactory.configureDialog(dialog, 1, R.layout.dialog_subscribe, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.applyLayout(dialog, layoutParams);
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                // Watching an ad leads to playback of this item at this position; the go-pro and
                // close buttons share the same dialog.
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new WatchAdsClickListener(position, dialog, item, v));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(5, v, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
        }
        // With ads off, a free item plays for any account.
        if (episodeAdapter.preferences.get().getAdsMode() == 0 && item.getPremium() == 0) {
            v.markWatched(item, position);
            return;
        }
        // At this point only a free item for a premium account plays; every other case, such as a
        // premium item for a free account, gets the premium dialog.
        if (episodeAdapter.accountManager.premium() == 1 && item.getPremium() == 0) {
            v.markWatched(item, position);
        }else {
            DialogUtils.showPremiumDialog(episodeAdapter.activity, episodeAdapter.preferences.get().getPremiumMessage());
        }

    }
}
