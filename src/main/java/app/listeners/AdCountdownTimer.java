/*
 * Times a ten-second ad shown in a dialog's web view, ticking once a second. The first tick that
 * finds the adapter's shared adsShown flag clear loads the ad URL from preferences into the view,
 * with JavaScript on and new windows blocked, then sets the flag. When the time runs out the
 * dialog is dismissed and the holder is told the ad finished for the source item. The flag and the
 * adapter's stored timer are then reset.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elsator.R;

import media.SerieItem;

public final class AdCountdownTimer extends CountDownTimer {
    public final MovieListAdapter.RewardHandler holder;
    public final Dialog dialog;
    public final SerieItem source;

    public AdCountdownTimer(MovieListAdapter.RewardHandler holder, Dialog dialog, SerieItem source) {
        // 10000 ms in total with a 1000 ms interval, so onFinish comes about ten seconds after
        // start.
        super(10000, 1000);
        this.holder = holder;
        this.dialog = dialog;
        this.source = source;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millis) {
        if (!holder.adapter.adsShown) {
            WebView webViewVideoBeforeAds = (WebView) dialog.findViewById(R.id.webViewVideoBeforeAds);
            webViewVideoBeforeAds.getSettings().setJavaScriptEnabled(true);
            webViewVideoBeforeAds.setWebViewClient(new WebViewClient());
            WebSettings webset = webViewVideoBeforeAds.getSettings();
            webset.setSupportMultipleWindows(false);
            webset.setJavaScriptCanOpenWindowsAutomatically(false);
            webViewVideoBeforeAds.loadUrl(holder.adapter.prefs.get().getAdsUrl());
            holder.adapter.adsShown = true;
        }
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        holder.onAdFinished(source);

        // Resetting the shared flag lets the next timer load the ad again; left true, every later
        // tick would skip the load.
        holder.adapter.adsShown = false;
        if (holder.adapter.countdownTimer != null) {
            holder.adapter.countdownTimer.cancel();
            holder.adapter.countdownTimer = null;
        }
    }
}
