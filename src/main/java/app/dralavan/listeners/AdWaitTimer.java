/*
 * Runs a ten-second countdown, ticking each second, while a dialog shows an ad page in a WebView,
 * then closes the dialog and reports the ad as done. The first tick that finds the controller's
 * adShown flag false loads the page and sets the flag, so later ticks leave the WebView alone.
 * onFinish clears that flag and cancels and drops the controller's stored adTimer, so the next ad
 * starts from a clean state.
 */
package app.dralavan.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elsator.R;

import model2.Episode;
import app.util2.AppConstants;

public final class AdWaitTimer extends CountDownTimer {
    public final StreamController.StreamOptions streamOptions;
    public final Dialog dialog;
    public final Episode episode;
    /**
     * Passed unchanged, with the episode, to onAdCompleted when the countdown ends.
     */
    public final int index;

    public AdWaitTimer(int i, Dialog dialog, StreamController.StreamOptions streamOptions, Episode episode) {
        // 10000 ms in total at 1000 ms intervals, so onTick runs roughly once a second for ten
        // seconds before onFinish.
        super(10000L, 1000L);
        this.streamOptions = streamOptions;
        this.dialog = dialog;
        this.episode = episode;
        this.index = i;
    }

    @Override
    public final void onFinish() {
        Dialog dialog = this.dialog;
        dialog.dismiss();

        this.streamOptions.onAdCompleted(this.episode, this.index);
        // Resetting adShown lets the next timer's first tick load the ad page again.
        this.streamOptions.controller.adShown = false;
        CountDownTimer timer = this.streamOptions.controller.adTimer;
        if (timer != null) {
            // Cancelling and nulling the stored timer leaves the controller with no timer
            // reference once the ad is over.
            timer.cancel();
            this.streamOptions.controller.adTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long j) {
        StreamController controller = this.streamOptions.controller;
        if (!controller.adShown) {
            WebView webView = this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty video ad URL from settings falls back to the app's base URL with
            // "webview" appended.
            if (controller.settingsManager.getSettings().getVideoAdUrl() != null
                    && !controller.settingsManager.getSettings().getVideoAdUrl().isEmpty()) {
                webView.loadUrl(controller.settingsManager.getSettings().getVideoAdUrl());
            } else {
                webView.loadUrl(AppConstants.BASE_URL + "webview");
            }
            controller.adShown = true;
        }
    }
}
