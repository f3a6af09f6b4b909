/*
 * Receives the version info fetched at splash time and chooses the next step: a forced-update
 * dialog, a delayed hash re-check, or going straight to the next screen. Flags from the response
 * are saved to preferences before the choice, and an error skips every check and also launches the
 * next screen.
 */
package app.splash;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;

import com.elsator.R;
import com.elsator.ui.splash.SplashActivity;
import com.elsator.ui.streaming.DialogDismissClickListener;

import java.util.concurrent.TimeUnit;

import app.databinding.DialogUpdateAlertBinding;

import app.ui.listeners.EpisodeSelectListener;
import update.AppVersionInfo;
import app.version.Version;

public final class UpdateCheckObserver implements io.reactivex.rxjava3.core.Observer {
    public final SplashActivity activity;

    public UpdateCheckObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        AppVersionInfo appVersionInfo = (AppVersionInfo) obj;
        SplashActivity activity = this.activity;
        SharedPreferences.Editor editor = activity.settings.editor;
        // commit writes synchronously, so both flags are stored before any branch below runs.
        editor.putBoolean("ENABLE_API_CHECK_HASH_256", appVersionInfo.getHash256()).commit();
        editor.putBoolean("ENABLE_API_AUTH", appVersionInfo.getAuth()).commit();
        Version currentVersion = new Version("2.3");
        // The running version is fixed at 2.3; an update counts as available only when the
        // server's version compares higher.
        boolean setNewVersionAvailable = currentVersion.compareTo(new Version(appVersionInfo.getVersion())) < 0;
        boolean force_update = appVersionInfo.getForceUpdate();
        // The dialog needs both the forced flag and a newer version; a newer optional version
        // falls through to the crash check or the next screen.
        boolean updateRequired = force_update && setNewVersionAvailable;
        if (updateRequired) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            int no_flags = DialogUpdateAlertBinding.NO_FLAGS;
            androidx.databinding.DataBindingComponent dataBindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
            DialogUpdateAlertBinding infliater = (DialogUpdateAlertBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.dialog_update_alert, null, false, null);
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            ImageView mExitDialog = infliater.thumbnail;
            dialog.setContentView(infliater.getRoot());
            // Cancelability comes from the user session settings rather than this response: only a
            // forceUpdate value of 0 lets the user cancel the dialog.
            dialog.setCancelable(activity.userSession.getSettings().getForceUpdate() == 0);
            WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            windows.WindowUtils.copyAttributes(dialog, lp);
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Progress views start hidden; ApkDownloadCallback.onStart shows them and hides the
            // buttons once a download begins.
            infliater.progressLayout.setVisibility(View.GONE);
            infliater.progressLabel.setVisibility(View.GONE);
            infliater.statusText.setVisibility(View.GONE);
            infliater.updateButton.setOnClickListener(new EpisodeSelectListener(2, activity, infliater));
            // With forceUpdate 1 the close image is hidden as well, leaving neither it nor
            // cancelling available.
            if (activity.userSession.getSettings().getForceUpdate() == 1) {
                mExitDialog.setVisibility(View.GONE);
            }
            mExitDialog.setOnClickListener(new DialogDismissClickListener(dialog, 2));
            infliater.titleText.setText(activity.userSession.getSettings().getUpdateTitle());
            infliater.messageText.setText(activity.userSession.getSettings().getReleaseNotes());
            dialog.show();
            // The full-size, bottom-anchored layout is applied to the window after show.
            dialog.getWindow().setAttributes(lp);
        } else if (appVersionInfo.getCrash()) {
            // A crash flag postpones a hash re-check by the activity's delayMillis through
            // DelayedActionRunnable kind 0.
            activity.scheduler.schedule(new DelayedActionRunnable(this, 0), activity.delayMillis, TimeUnit.MILLISECONDS);
        } else {
            SplashActivity.launchNext(activity);
        }
    }

    @Override
    public final void onError(Throwable e1) {
        // Errors are not retried; the splash screen simply continues.
        SplashActivity.launchNext(activity);
    }
}
