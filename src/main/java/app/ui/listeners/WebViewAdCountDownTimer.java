/*
 * Runs a ten-second countdown, ticking each second, that shows a web page ad inside a dialog
 * before a title plays. The first tick while the activity's webViewAdLoaded flag is false loads
 * the page and sets the flag, so later ticks do nothing. When time runs out the dialog closes, the
 * title plays, the flag is reset for the next timer and the activity's stored timer is cancelled
 * and cleared.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

import media.MediaTitle;
import app.util2.AppConstants;

public final class WebViewAdCountDownTimer extends CountDownTimer {
    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaTitle item;

    public WebViewAdCountDownTimer(MovieDetailsActivity movieDetailsActivity, Dialog dialog2, MediaTitle mediaTitle) {
        // 10000 ms in total with a tick every 1000 ms.
        super(10000, 1000);
        this.activity = movieDetailsActivity;
        this.dialog = dialog2;
        this.item = mediaTitle;
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long j) {
        MovieDetailsActivity movieDetailsActivity = this.activity;
        if (!movieDetailsActivity.webViewAdLoaded) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured URL falls back to AppConstants.baseUrl with webview
            // appended directly, no separator added.
            if (movieDetailsActivity.settingsManager.getSettings().getAdWebviewUrl() == null || movieDetailsActivity.settingsManager.getSettings().getAdWebviewUrl().isEmpty()) {
                webView.loadUrl(AppConstants.baseUrl + "webview");
            } else {
                webView.loadUrl(movieDetailsActivity.settingsManager.getSettings().getAdWebviewUrl());
            }
            movieDetailsActivity.webViewAdLoaded = true;
        }
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        int defaultValue = MovieDetailsActivity.DEFAULT_VALUE;
        this.activity.playMedia(this.item);
        MovieDetailsActivity movieDetailsActivity = this.activity;
        // Resetting the flag lets the next timer load the page again on its first tick.
        movieDetailsActivity.webViewAdLoaded = false;
        CountDownTimer countDownTimer = movieDetailsActivity.adCountDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            movieDetailsActivity.adCountDownTimer = null;
        }
    }
}
