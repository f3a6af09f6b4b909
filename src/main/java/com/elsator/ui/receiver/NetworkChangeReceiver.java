/*
 * Reacts to each connectivity broadcast by writing the online state into the attached activity's
 * network view model and by opening or closing a full-screen offline dialog. The receiver does
 * nothing while activity is null, so the registering code must set that field. The dialog is kept
 * in the activity's dialog field, which is how an online broadcast finds and cancels the dialog
 * that an earlier offline broadcast opened.
 */
package com.elsator.ui.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.elsator.R;
import com.elsator.ui.base.BaseActivity;

import windows.WindowUtils;

import app.util2.AppUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Set from outside before broadcasts arrive; while it is null, both branches of onReceive are
     * skipped.
     */
    public BaseActivity activity;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (AppUtils.isNetworkAvailable(context)) {
            if (activity != null) {

                // Observers of networkStatus see true before the offline dialog, if any, is
                // cancelled.
                activity.networkViewModel.networkStatus.setValue(Boolean.TRUE);

                if (activity.dialog != null) {
                    activity.dialog.cancel();
                }
            }
        } else {
            if (activity != null) {

                activity.networkViewModel.networkStatus.setValue(Boolean.FALSE);

                // Each offline broadcast builds a new dialog: one still shown is cancelled first,
                // so the one cancelled on reconnect is the only one.
                if (activity.dialog != null) activity.dialog.cancel();
                activity.dialog = new Dialog(activity);
                activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.dialog.setContentView(R.layout.dialog_monitor_cnx);

                // Not cancelable, so neither back nor an outside touch closes it; only a later
                // online broadcast cancels it.
                activity.dialog.setCancelable(false);

                WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                        // A transparent window background, so only the dialog_monitor_cnx layout
                        // is visible.
                        activity.dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.applyWindowParams(activity.dialog, params);

                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;

                activity.dialog.show();
                // Bottom gravity and full width and height are applied after show(), so these are
                // the last attributes the shown window receives.
                activity.dialog.getWindow().setAttributes(params);

            }
        }
    }

}
