/*
 * Decides what to do with a title fetched for the countdown screen, running its checks in order.
 * If streaming is disabled or there are no videos, the user gets a message. A premium title for a
 * premium user stops the countdown and plays. When watch-ads is on, a non-premium title for a free
 * user shows an unlock dialog. Otherwise a free title plays when ads are not required or the user
 * is premium, and anything else gets the premium dialog. A fetch error shows the error dialog.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import com.elsator.R;

import app.ui.handlers2.DismissListener;

import io.reactivex.rxjava3.disposables.Disposable;


import media.MediaTitle;

import io.reactivex.rxjava3.core.Observer;

import app.prefs.AppSettings;
import settings.AppSettings2;

import app.util2.DialogUtils;

public final class StreamResultListener implements Observer {
    public final CountdownTimer.StreamFetchCallback host;

    public StreamResultListener(CountdownTimer.StreamFetchCallback streamFetchCallback) {
        this.host = streamFetchCallback;
    }

    @Override // reactive.Observer
    public final void onNext(Object obj) {
        MediaTitle mediaTitle = (MediaTitle) obj;
        CountdownTimer.StreamFetchCallback streamFetchCallback = this.host;
        CountdownTimer countdownTimer = streamFetchCallback.timer;
        // Any value other than 1 means streaming is off for this title.
        if (mediaTitle.getEnableStream() != 1) {
            Toast.makeText(countdownTimer.context, R.string.stream_is_currently_not_available_for_this_media, 0).show();
            return;
        }
        if (mediaTitle.getVideos().isEmpty()) {
            DialogUtils.showError(countdownTimer.context);
            return;
        }
        // The countdown is stopped only on this path; the other play calls leave it running.
        if (mediaTitle.getPremium() == 1 && countdownTimer.authManager.premium() == 1) {
            countdownTimer.countdown.stop();
            CountdownTimer.playMedia(countdownTimer, mediaTitle);
            return;
        }
        AppSettings2 settings = countdownTimer.settings;
        Context context = countdownTimer.context;
        AppSettings authManager = countdownTimer.authManager;
        // Example: watch-ads 1, title premium 0 and user premium 0 opens the unlock dialog instead
        // of playing.
        if (countdownTimer.settings.getSettings().getWatchAdsToUnlock() == 1 && mediaTitle.getPremium() != 1 && authManager.premium() == 0) {
            // Feature 1 is Window.FEATURE_NO_TITLE. Cancel is off, so back and outside taps do not
            // close the dialog.
            Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.watch_to_unlock); dialog.setCancelable(false);
            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            windows.WindowUtils.copyAttributes(dialog, params);
            // -2 is WRAP_CONTENT for both sides; these params are applied after dialog.show()
            // below.
            params.width = -2;
            params.height = -2;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new WatchAdsClickListener(streamFetchCallback, mediaTitle, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new UnlockDialogClickListener(0, streamFetchCallback, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissListener(dialog, 1));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            return;
        }
        // Example: watch-ads 0 and title premium 0 plays for any user, with no dialog.
        if (settings.getSettings().getWatchAdsToUnlock() == 0 && mediaTitle.getPremium() == 0) {
            CountdownTimer.playMedia(countdownTimer, mediaTitle);
            return;
        }
        // Example: a premium user with watch-ads 1 and title premium 0 skips the unlock branch,
        // because the user is not 0, and plays here.
        if (authManager.premium() == 1 && mediaTitle.getPremium() == 0) {
            CountdownTimer.playMedia(countdownTimer, mediaTitle);
            return;
        }
        // Remaining cases, such as a premium title for a non-premium user, get the premium
        // message.
        DialogUtils.showPremiumDialog(context, settings.getSettings().getPremiumMessage());
    }

    @Override // reactive.Observer
    public final void onError(Throwable th) {
        DialogUtils.showError(this.host.timer.context);
    }

    @Override // reactive.Observer
    public final void onComplete() {
    }

    @Override // reactive.Observer
    public final void onSubscribe(Disposable disposable) {
    }
}
