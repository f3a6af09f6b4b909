/*
 * Counts down ten seconds in one-second ticks while a pre-roll ad dialog is open. The first tick
 * that finds the activity's webViewLoaded flag false loads an ad page into the dialog's web view
 * and sets the flag, so later ticks leave the page alone. On finish it closes the dialog, starts
 * playback of the held title, and cancels and drops the activity's adTimer.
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

public final class AdCountdownTimer extends CountDownTimer {

    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final media.MediaTitle item;

    public AdCountdownTimer(final MovieDetailsActivity activity,
            final Dialog dialog,
            final media.MediaTitle item) {
        super(10000, 1000);
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public void onTick(long millisUntilFinished) {
        if (!activity.webViewLoaded) {
            WebView myWebView = this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = myWebView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured ad URL falls back to BASE_URL followed by "webview".
            if (this.activity.settingsManager.getSettings().getAdWebViewUrl() != null
                    && !this.activity.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
                myWebView.loadUrl(this.activity.settingsManager.getSettings().getAdWebViewUrl());
            } else {
                myWebView.loadUrl(app.util2.AppConstants.BASE_URL + "webview");
            }
            this.activity.webViewLoaded = true;
        }
    }

    @Override
    public void onFinish() {
        this.dialog.dismiss();
        this.activity.playAfterAd(item);
        // Clearing the flag makes the next ad dialog load its page again.
        activity.webViewLoaded = false;
        if (activity.adTimer != null) {
            activity.adTimer.cancel();
            activity.adTimer = null;
        }
    }
}
