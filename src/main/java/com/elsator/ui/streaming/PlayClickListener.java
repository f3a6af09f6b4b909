/*
 * Decides what pressing play does on the details screen, checking the conditions in order. A
 * Wi-Fi-only preference blocks playback off Wi-Fi with a dialog. A premium title for a premium
 * user plays directly. Web-view mode shows a full-screen dialog driven by an ad countdown timer. A
 * subscription prompt may send non-premium users to a subscribe dialog. Otherwise startPlayback
 * runs.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.elsator.R;

import media.MediaTitle;
import app.util2.DialogUtils;
import util.NetworkUtils;

public final class PlayClickListener implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final MediaTitle title;

    public PlayClickListener(StreamingetailsActivity streamingetailsActivity, MediaTitle mediaTitle) {
        this.activity = streamingetailsActivity;
        this.title = mediaTitle;
    }

    @Override
    public final void onClick(View view) {
        StreamingetailsActivity streamingetailsActivity = this.activity;
        // "wifi_check" defaults to false, so the Wi-Fi gate stays off until that preference is
        // stored as true.
        if (streamingetailsActivity.preferences.getBoolean("wifi_check", false) && NetworkUtils.isNotOnWifi(streamingetailsActivity)) {
            DialogUtils.showWifiOnlyDialog(streamingetailsActivity);
            return;
        }
        MediaTitle mediaTitle = this.title;
        // Both flags must equal 1. A premium title with a non-premium user falls through to the
        // later checks.
        if (mediaTitle.getPremium() == 1 && streamingetailsActivity.consentStatus.premium() == 1) {
            streamingetailsActivity.adController.getCurrentUser();
            streamingetailsActivity.startPlayback(mediaTitle);
        } else if (
            streamingetailsActivity.appSettings.getSettings().getWebViewMode() == 1) {
            final Dialog dialog = new Dialog(streamingetailsActivity);
            // 1 is Window.FEATURE_NO_TITLE, which the platform requires to be requested before
            // setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.episode_webview);
            // Not cancelable, so back or an outside tap cannot close it, and closing is left to
            // the code that holds the dialog.
            dialog.setCancelable(false);
            WindowManager.LayoutParams attributes = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            // The dialog's current window attributes are copied into the fresh params first, then
            // the fields below override them.
            windows.WindowUtils.copyAttributes(dialog, attributes);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the screen.
            attributes.gravity = 80;
            attributes.width = -1;
            attributes.height = -1;
            // The started timer is kept in adTimer, and it holds the dialog and the title.
            streamingetailsActivity.adTimer = new StreamingetailsActivity.AdCountDownTimer(dialog, streamingetailsActivity, mediaTitle).start();
            dialog.show();
            // The attributes are applied after show(), once the window is in use, so the
            // full-screen size takes effect.
            dialog.getWindow().setAttributes(attributes);
        } else if (streamingetailsActivity.appSettings.getSettings().getSubscriptionPrompt() == 1 && mediaTitle.getPremium() != 1) {
            // Only premium() equal to 0 gets the subscribe dialog. Any other value plays.
            if (streamingetailsActivity.consentStatus.premium() == 0) {
                streamingetailsActivity.showSubscribeDialog(mediaTitle);
                return;
            }
            streamingetailsActivity.startPlayback(mediaTitle);
        } else {
            streamingetailsActivity.startPlayback(mediaTitle);
        }
    }
}
