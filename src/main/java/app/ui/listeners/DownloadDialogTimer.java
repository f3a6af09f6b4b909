/*
 * Runs a countdown tied to a MovieDetailsActivity and an ad dialog that must already contain the
 * webViewAdsBeforeVideo web view. Ticks load the ad page once, guarded by the activity's
 * webViewLoaded flag. The finish dismisses the dialog, starts the download of the item, and resets
 * the flag and the activity's downloadTimer reference.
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

/**
 * Holds the web-view ad dialog open for 10 seconds before a download of the title, as
 * AdCountdownTimer does before playback; then the download starts.
 */
public final class DownloadDialogTimer extends CountDownTimer {

    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final media.MediaTitle item;

    public DownloadDialogTimer(final MovieDetailsActivity activity, final Dialog dialog, final media.MediaTitle item) {
        // Runs for 10000 ms with a 1000 ms interval, so onTick is called about once a second.
        super(10000, 1000);
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onTick(long millisUntilFinished) {
        // The page loads on the first tick only.
        if (!activity.webViewLoaded) {
            WebView myWebView = this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = myWebView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            String adUrl = this.activity.settingsManager.getSettings().getAdWebViewUrl();
            // A configured URL that is null or empty falls back to BASE_URL + "webview".
            myWebView.loadUrl(adUrl != null && !adUrl.isEmpty() ? adUrl : app.util2.AppConstants.BASE_URL + "webview");
            this.activity.webViewLoaded = true;
        }
    }

    @Override
    public void onFinish() {
        this.dialog.dismiss();
        this.activity.startDownload(item);
        // Resetting the flag lets the next download's dialog load its page again.
        activity.webViewLoaded = false;
        if (activity.downloadTimer != null) {
            // Clears the activity's reference to the timer, so a later download can start a new
            // one.
            activity.downloadTimer.cancel();
            activity.downloadTimer = null;
        }
    }
}
