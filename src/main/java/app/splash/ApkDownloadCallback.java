/*
 * Drives the update dialog's views from download events and hands the finished APK to the system
 * installer. onStart swaps the dialog's buttons for the progress area, onProgress rewrites the
 * status text and bar on each report, and onComplete marks 100 percent, launches the install
 * intent and closes the app's activities.
 */
package app.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.elsator.ui.splash.SplashActivity;

import java.io.File;

import app.databinding.DialogUpdateAlertBinding;

import app.util2.ShareHelper;

import download.DownloadCallback;

public final class ApkDownloadCallback extends DownloadCallback {
    public final SplashActivity activity;
    public final DialogUpdateAlertBinding binding;

    public ApkDownloadCallback(SplashActivity activity, DialogUpdateAlertBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onComplete(Uri path) {
        DialogUpdateAlertBinding layout = binding;
        layout.statusText.setText("Completed");
        layout.progressBar.setProgress(100);
        // The install intent grants read access to the content URI so the installer can open a
        // file owned by this app, and NEW_TASK lets it start as its own task.
        Intent appInstall = new Intent(Intent.ACTION_VIEW);
        appInstall.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        appInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(path.getPath());
        SplashActivity activity = this.activity;
        // FileProvider turns the local path into a content URI; the authority string must match a
        // provider declared for this app or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, "com.elsator.provider", file);
        String type = "application/vnd.android.package-archive";
        appInstall.setDataAndType(uri, type);
        activity.startActivity(appInstall);
        // finishAffinity closes this activity and the ones below it in its task, so the app leaves
        // the screen while the installer runs.
        activity.finishAffinity();
    }

    @Override
    public final void onStart() {
        DialogUpdateAlertBinding layout = binding;
        layout.statusText.setVisibility(View.VISIBLE);
        layout.buttonsLayout.setVisibility(View.GONE);
        layout.progressLayout.setVisibility(View.VISIBLE);
        layout.progressLabel.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onProgress(String url, long downloaded, long total, long time) {
        DialogUpdateAlertBinding layout = binding;
        StringBuilder idBuilder = new StringBuilder();
        idBuilder.append("Downloaded:");
        idBuilder.append(ShareHelper.formatSize(downloaded));
        idBuilder.append(" Total Time :");
        // Elapsed time is shown in whole seconds by integer division, e.g. 4500 becomes 4s.
        idBuilder.append((time / 1000L) + "s");
        String str = idBuilder.toString();
        layout.statusText.setText(str);
        // The percent is computed in float before truncating, e.g. 512 of 2048 bytes gives 0.25 *
        // 100 = 25.
        layout.progressBar.setProgress((int) ((float) downloaded / total * 100f));
        StringBuilder idBuilder2 = new StringBuilder();
        idBuilder2.append(" progress");
        idBuilder2.append(":");
        idBuilder2.append(downloaded);
        idBuilder2.append(" url").append(":").append(url);
        str = idBuilder2.toString();
        timber.log.Timber.i(str, new Object[0]);
    }
}
