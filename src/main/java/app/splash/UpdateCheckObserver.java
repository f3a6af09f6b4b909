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

import app.databinding.MovieDetailBinding5;

import app.ui.listeners.EpisodeSelectListener;
import update.AppVersionInfo;
import versioning.VersionName;

public final class UpdateCheckObserver implements bg.h_2 {
    public final SplashActivity activity;

    public UpdateCheckObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(cg.b_2 disposable) {
    }

    @Override
    public final void c(Object obj) {
        AppVersionInfo appVersionInfo = (AppVersionInfo) obj;
        SplashActivity activity = this.activity;
        SharedPreferences.Editor editor = activity.settings.editor;
        editor.putBoolean("ENABLE_API_CHECK_HASH_256", appVersionInfo.getHash256()).commit();
        editor.putBoolean("ENABLE_API_AUTH", appVersionInfo.getAuth()).commit();
        VersionName currentVersion = new VersionName("2.3");
        boolean setNewVersionAvailable = currentVersion.compareTo(new VersionName(appVersionInfo.getVersion())) < 0;
        boolean force_update = appVersionInfo.getForceUpdate();
        boolean updateRequired = force_update && setNewVersionAvailable;
        if (updateRequired) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            int no_flags = MovieDetailBinding5.NO_FLAGS;
            DataBinderMapperImpl dataBinderMapperImpl = f1.g_2.a;
            MovieDetailBinding5 infliater = (MovieDetailBinding5) f1.p_2.j(layoutInflater, R.layout.dialog_update_alert, null, false, null);
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            ImageView mExitDialog = infliater.thumbnail;
            dialog.setContentView(infliater.e);
            dialog.setCancelable(activity.userSession.getSettings().getUpdateMode() == 0);
            WindowManager.LayoutParams lp = com.google.android.gms.internal.measurement.i_2.c(0, dialog.getWindow());
            e6.k_2.c(dialog, lp);
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            infliater.progressLayout.setVisibility(View.GONE);
            infliater.progressLabel.setVisibility(View.GONE);
            infliater.statusText.setVisibility(View.GONE);
            infliater.updateButton.setOnClickListener(new EpisodeSelectListener(2, activity, infliater));
            if (activity.userSession.getSettings().getUpdateMode() == 1) {
                mExitDialog.setVisibility(View.GONE);
            }
            mExitDialog.setOnClickListener(new DialogDismissClickListener(dialog, 2));
            infliater.titleText.setText(activity.userSession.getSettings().getUpdateTitle());
            infliater.messageText.setText(activity.userSession.getSettings().getUpdateMessage());
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } else if (appVersionInfo.getCrash()) {
            activity.scheduler.schedule(new DelayedActionRunnable(this, 0), activity.delayMillis, TimeUnit.MILLISECONDS);
        } else {
            SplashActivity.launchNext(activity);
        }
    }

    @Override
    public final void onError(Throwable e1) {
        SplashActivity.launchNext(activity);
    }
}
