/*
 * Runs a ten-second countdown behind an ad dialog. On the first tick that finds the player's
 * webViewLoaded flag false, it loads an ad page into the dialog's WebView. When the countdown
 * ends, it dismisses the dialog and starts the movie through the holder's playMovie. The flag
 * lives on the shared StreamPlayer, so it is reset at finish so that the next countdown loads the
 * page again.
 */
package app.home;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.app.Dialog;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elsator.R;
import media.MediaTitle;
import app.util2.AppConstants;

public final class AdCountdownTimer2 extends CountDownTimer {
    public final SerieFavoriteCallback owner;
    public final Dialog dialog;
    public final MediaTitle item;

    public AdCountdownTimer2(SerieFavoriteCallback serieFavoriteCallback, Dialog dialog, MediaTitle mediaTitle) {
        // Runs for 10000 ms with a tick every 1000 ms, so each timer loads the page once and later
        // ticks find the flag already set.
        super(10000L, 1000L);
        this.owner = serieFavoriteCallback;
        this.dialog = dialog;
        this.item = mediaTitle;
    }
    @Override
    public final void onFinish() {
        dialog.dismiss();
        StreamPlayer.QueueHolder holder = owner.owner;
        holder.playMovie(item);
        holder.player.webViewLoaded = false;
        CountDownTimer timer = holder.player.adCountDownTimer;
        // The stored timer is the value SerieFavoriteCallback kept from start(), which is this
        // instance; cancelling it and clearing the field drops the player's reference.
        if (timer != null) {
            timer.cancel();
            holder.player.adCountDownTimer = null;
        }
    }
    @SuppressLint("SetTextI18n")
    @Override
    public final void onTick(long millisUntilFinished) {
        StreamPlayer.QueueHolder holder = owner.owner;
        if (!holder.player.webViewLoaded) {
            final WebView myWebView = (WebView) dialog.findViewById(R.id.webViewVideoBeforeAds);
            myWebView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = myWebView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            if ((holder.player.preferences.getSettings().getAdWebviewUrl() != null) && (!holder.player.preferences.getSettings().getAdWebviewUrl().isEmpty())) {
                myWebView.loadUrl(holder.player.preferences.getSettings().getAdWebviewUrl());
            } else {
                myWebView.loadUrl(AppConstants.panelApiUrl + "webview");
            }
            holder.player.webViewLoaded = true;
        }
    }
}
