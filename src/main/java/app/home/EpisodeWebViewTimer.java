/*
 * Counts down ten seconds in one-second ticks while a web page shows in the ad dialog. The first
 * tick loads the page, and later ticks return at once. On finish it dismisses the dialog, hands
 * the episode and position to the row holder's markWatched, and clears the adapter's shared
 * countDownTimer field.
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

/**
 * The web-view ad before a latest episode plays (StreamClickListener): the page shows in the
 * dialog for ten seconds, then the dialog closes and the episode's streams are requested, as a
 * free episode's tap does (EpisodeViewHolder.markWatched).
 */
public final class EpisodeWebViewTimer extends CountDownTimer {
    public final int position;
    public final Dialog dialog;
    public final MediaItem item;
    public final EpisodeAdapter.EpisodeViewHolder holder;
    /**
     * Set on the first tick so the page loads only once over the ten ticks.
     */
    private boolean pageLoaded;

    public EpisodeWebViewTimer(int position, Dialog dialog, MediaItem item, EpisodeAdapter.EpisodeViewHolder holder) {
        // A 10000 ms total with a 1000 ms interval: onTick runs about once a second, and onFinish
        // runs once after ten seconds.
        super(10000L, 1000L);
        this.position = position;
        this.dialog = dialog;
        this.item = item;
        this.holder = holder;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onTick(long millisUntilFinished) {
        if (pageLoaded) {
            return;
        }
        WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        String url = holder.outer.preferences.getSettings().getWebViewUrl();
        // A null or empty settings URL falls back to the panel API base followed by "webview".
        webView.loadUrl(url == null || url.isEmpty() ? AppConstants.panelApiUrl + "webview" : url);
        pageLoaded = true;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        holder.markWatched(item, position);
        EpisodeAdapter adapter = holder.outer;
        // The adapter holds its timer in one field; cancelling and nulling it here leaves no
        // reference to the finished timer.
        if (adapter.countDownTimer != null) {
            adapter.countDownTimer.cancel();
            adapter.countDownTimer = null;
        }
    }
}
