/*
 * Handles the update dialog's download button in one of two ways. When the settings enable direct
 * download, it saves the APK into a local folder with a progress display. Otherwise it opens a
 * link in an external viewer through a VIEW intent.
 */
package com.elsator.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.m_2;

import com.elsator.R;

import java.io.File;

import app.databinding.DialogUpdateAlertBinding;

import downloader.DownloadBuilder;
import downloader.DownloadOptions;
import downloader.Downloads;

public final class BaseActivityDownloadClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final DialogUpdateAlertBinding source;

    public BaseActivityDownloadClickListener(BaseActivity baseActivity, DialogUpdateAlertBinding movieDetailBinding5) {
        this.activity = baseActivity;
        this.source = movieDetailBinding5;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        if (baseActivity.settingsManager.getSettings().getDirectDownload() == 1) {
            // The folder is the stored "cache" preference, or the public Downloads directory when
            // none is stored. The name joins app name, latest version with all whitespace removed,
            // and ".apk"; for example, "App" and "2. 1" give App2.1.apk.
            File dir = new File(baseActivity.sharedPreferences.getString("cache", String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))), baseActivity.settingsManager.getSettings().getAppName() + baseActivity.settingsManager.getSettings().getLatestVersion().replaceAll("\\s+", "") + ".apk");
            DownloadBuilder builder = Downloads.with(baseActivity);
            builder.to(dir);
            DownloadOptions downloadOptions = builder.options;
            downloadOptions.showProgress = true;
            // The download shows progress and cannot be cancelled by the user.
            downloadOptions.cancelable = false;
            downloadOptions.handler = new m_2(2);
            builder.options.url = baseActivity.settingsManager.getSettings().getUpdateUrl();
            // The URL must be set before start. Completion is handled by BaseActivity$2, which
            // receives the activity and this dialog binding.
            builder.start(new BaseActivity$2(baseActivity, this.source));
        } else if (baseActivity.settingsManager.getSettings().getUpdateUrl() == null || baseActivity.settingsManager.getSettings().getUpdateUrl().isEmpty()) {
            baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(baseActivity.getString(R.string.yobex))));
        } else {
            baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(baseActivity.settingsManager.getSettings().getUpdateUrl())));
        }
    }
}
