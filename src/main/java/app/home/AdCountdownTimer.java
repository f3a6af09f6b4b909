/*
 * Runs a ten-second countdown, ticking once a second, while a dialog shows a web page before a
 * media item is unlocked. On the first tick it sets up the dialog's WebView and loads the URL
 * saved in preferences, or a path built on the base URL when none is saved. It then sets the
 * controller's webViewLoaded flag so later ticks skip the load. When the time runs out it closes
 * the dialog, grants access to the item, clears the flag, and cancels and drops the controller's
 * stored timer.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elsator.R;

import app.util2.AppConstants;
import model2.MediaItem;

public final class AdCountdownTimer extends CountDownTimer {
    public final VideoAdController.VideoAdListener host;
    public final Dialog dialog;
    public final MediaItem item;

    public AdCountdownTimer(VideoAdController.VideoAdListener host, Dialog dialog, MediaItem item) {
        // 10000 ms in total with a 1000 ms interval gives about ten onTick calls before onFinish.
        super(10000, 1000);
        this.host = host;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onFinish() {
        dialog.dismiss();
        host.grantAccess(item);
        // Clearing the shared flag lets the next countdown load the page again.
        host.controller.webViewLoaded = false;
        if (host.controller.countDownTimer != null) {
            host.controller.countDownTimer.cancel();
            host.controller.countDownTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long millisUntilFinished) {
        // The flag lives on the controller, not on this timer, so any timer sharing that
        // controller sees the page as already loaded.
        if (!host.controller.webViewLoaded) {
            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings webPreferences = webView.getSettings();
            webPreferences.setSupportMultipleWindows(false);
            webPreferences.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty preference URL falls back to the base URL path.
            if (host.controller.preferences.get().getWebViewUrl() != null && !host.controller.preferences.get().getWebViewUrl().isEmpty()) {
                webView.loadUrl(host.controller.preferences.get().getWebViewUrl());
            } else {
                webView.loadUrl(AppConstants.baseUrl + "webview");
            }
            host.controller.webViewLoaded = true;
        }
    }
}
