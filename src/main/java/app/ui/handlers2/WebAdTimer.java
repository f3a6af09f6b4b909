/*
 * Counts down 10 seconds in 1 second ticks while an ad dialog is shown. The first tick loads the
 * ad page into the dialog's WebView and sets adWebViewLoaded on the shared PlaybackController; at
 * the end the dialog is dismissed, the chosen source is played, the flag is cleared and any
 * adTimer stored on the controller is cancelled and cleared.
 */
package app.ui.handlers2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elsator.R;

import app.util2.AppConstants;
import model2.Episode;

public final class WebAdTimer extends CountDownTimer {
    public final Dialog adDialog;
    public final Episode episodeGroup;
    public final SerieDetailsFragment.PlayerHolder playerHolder;
    /**
     * Index of the stream source played when the countdown ends.
     */
    public final int variable_count;

    public WebAdTimer(int i, Dialog dialog, SerieDetailsFragment.PlayerHolder playerHolder, Episode episode) {
        super(10000, 1000);
        this.playerHolder = playerHolder;
        this.adDialog = dialog;
        this.episodeGroup = episode;
        this.variable_count = i;
    }

    @Override
    public final void onFinish() {
        this.adDialog.dismiss();
        this.playerHolder.playSelectedSource(this.episodeGroup, this.variable_count);
        SerieDetailsFragment.PlayerHolder playerHolder = this.playerHolder;
        // Cleared so the next countdown loads the ad page again.
        playerHolder.playbackController.adWebViewLoaded = false;
        CountDownTimer countDownTimer = playerHolder.playbackController.adTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.playerHolder.playbackController.adTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long j) {
        PlaybackController serieDetailsFragment = this.playerHolder.playbackController;
        // The ad page is loaded only once per countdown.
        if (!serieDetailsFragment.adWebViewLoaded) {
            WebView webView = (WebView) this.adDialog.findViewById(R.id.webViewVideoBeforeAds);
            // JavaScript is on, a plain WebViewClient keeps page loads inside this WebView, and
            // pages may not open extra windows.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured ad URL falls back to the app's base URL plus "webview".
            if (serieDetailsFragment.appSettings.getSettings().getAdWebViewUrl() == null || serieDetailsFragment.appSettings.getSettings().getAdWebViewUrl().isEmpty()) {
                webView.loadUrl(AppConstants.BASE_URL + "webview");
            } else {
                webView.loadUrl(serieDetailsFragment.appSettings.getSettings().getAdWebViewUrl());
            }
            serieDetailsFragment.adWebViewLoaded = true;
        }
    }
}
