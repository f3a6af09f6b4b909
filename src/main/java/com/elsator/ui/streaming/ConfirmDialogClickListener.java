/*
 * Handles a confirm button in a dialog on the streaming details screen. It passes the URL it was
 * built with and the activity's current movie to AppUtils.startPlayer, with a null stream link,
 * and then hides the dialog.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final String url;
    public final Dialog dialog;

    public ConfirmDialogClickListener(StreamingetailsActivity streamingetailsActivity, String str, Dialog dialog) {
        this.activity = streamingetailsActivity;
        this.url = str;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StreamingetailsActivity streamingetailsActivity = this.activity;
        AppUtils.startPlayer(streamingetailsActivity, this.url, streamingetailsActivity.movie, null);
        // hide() leaves the Dialog undismissed, so the same instance can be shown again.
        this.dialog.hide();
    }
}
