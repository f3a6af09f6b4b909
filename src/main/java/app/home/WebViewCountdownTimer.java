/*
 * Runs a ten-second pre-roll for the episode web-view dialog, ticking about once a second. The
 * first tick loads a page into the dialog's web view and sets the handler's webViewLoaded flag, so
 * later ticks skip the load. On finish it closes the dialog, plays the episode through the holder,
 * resets the flag, and cancels and clears the handler's stored timer.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elsator.R;
import media.MediaTitle;
import app.util2.AppConstants;

public final class WebViewCountdownTimer
    extends CountDownTimer {

    public final EpisodeResultCallback outer;
    public final Dialog dialog;
    public final MediaTitle result;

    public WebViewCountdownTimer(EpisodeResultCallback episodeResultCallback, Dialog dialog, MediaTitle mediaTitle) {
        // The total of 10000 ms with a 1000 ms interval gives roughly one onTick per second before
        // onFinish.
        super(10000L, 1000L);
        this.outer = episodeResultCallback;
        this.dialog = dialog;
        this.result = mediaTitle;
    }

    @Override
    public final void onFinish() {
        dialog.dismiss();
        EpisodeResultCallback episodeResultCallback = outer;
        CastSessionHandler.EpisodeHolder episodeHolder = episodeResultCallback.outer;
        int count = CastSessionHandler.EpisodeHolder.count;
        episodeHolder.playMovie(result);
        CastSessionHandler v = episodeHolder.outer;
        // Resetting the shared flag lets the next pre-roll load its page again.
        v.webViewLoaded = false;
        // The null check covers the case where no timer is stored; otherwise the stored timer is
        // cancelled and its reference dropped.
        if (v.countDownTimer != null) {
            v.countDownTimer.cancel();
            v.countDownTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onTick(long millisUntilFinished) {
        EpisodeResultCallback episodeResultCallback = outer;
        CastSessionHandler.EpisodeHolder episodeHolder = episodeResultCallback.outer;
        CastSessionHandler v = episodeHolder.outer;
        if (!v.webViewLoaded) {
            WebView webView = (WebView) dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            // Pop-up windows are blocked, whether opened directly or by script.
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured URL falls back to the panel API base with "webview"
            // appended.
            if (v.preferences.get().getWebViewUrl() == null || v.preferences.get().getWebViewUrl().isEmpty()) {
                webView.loadUrl(AppConstants.panelApiUrl + "webview");
            }else{
                webView.loadUrl(v.preferences.get().getWebViewUrl());
            }
            // The flag is set after loading so that only the first tick loads the page.
            episodeHolder.outer.webViewLoaded = true;
        }
    }
}
