/*
 * Handles a submit button in a dialog on the streaming details screen. It passes the stored URL
 * and the activity's current movie to AppUtils.startExternalPlayer, then hides the dialog. The
 * constructor takes a MediaSource as well, but only the activity, URL and dialog are kept.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;

import app.stream2.MediaSource;
import app.util2.AppUtils;

public final class SubmitDialogClickListener implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final String url;
    public final Dialog dialog;

    public SubmitDialogClickListener(StreamingetailsActivity streamingetailsActivity, String str, MediaSource streamLink, Dialog dialog) {
        this.activity = streamingetailsActivity;
        this.url = str;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StreamingetailsActivity streamingetailsActivity = this.activity;
        AppUtils.startExternalPlayer(streamingetailsActivity, this.url, streamingetailsActivity.movie);
        // hide() keeps the dialog object alive, so it can be shown again.
        this.dialog.hide();
    }
}
