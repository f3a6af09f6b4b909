package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import com.elsator.R;
import com.elsator.ui.streaming.DialogDismissClickListener;
import com.elsator.ui.streaming.SourceDialogHolder;

import app.download.DialogClickListener;
import app.download.DismissClickListener;
import app.ui.callbacks.DialogDismissListener;
import app.ui.handlers2.DismissActionListener;
import app.ui.handlers2.DismissDialogClickListener;
import app.ui.handlers2.DismissListener;
import app.ui.handlers2.PremiumSubscribeListener;
import settings.ui.DismissDialogListener;
import settings.ui.DownloadDialogListener;

import display.WindowUtils;

/**
 * Factory for small modal dialogs, each sized to wrap its content and wired to its own button
 * listeners.
 */
public final class DialogUtils {
    public static void showLoginErrorDialog(Context context) {
        // The boolean passed here is true for every dialog except the premium one.
        Dialog dialog = com.google.android.gms.ads.internal.util.client.a_2.c(context, 1, R.layout.dialog_error_login, true);
        WindowManager.LayoutParams params = com.google.android.gms.internal.measurement.i_2.c(0, dialog.getWindow());
        WindowUtils.copyAttributes(dialog, params);
        // -2 is WRAP_CONTENT, so the dialog sizes itself to its layout in both directions.
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new SourceDialogHolder(dialog, 3));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 2));
        // Attributes are applied after show(), because the window layout is set up when the dialog
        // is shown and would otherwise replace this size.
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * The message text is set before the dialog is shown, so it never appears empty.
     */
    public static void showNoDownloadDialog(Context context, String message) {
        Dialog dialog = com.google.android.gms.ads.internal.util.client.a_2.c(context, 1, R.layout.dialog_about_no_download, true);
        WindowManager.LayoutParams params = com.google.android.gms.internal.measurement.i_2.c(0, dialog.getWindow());
        WindowUtils.copyAttributes(dialog, params);
        params.width = -2;
        params.height = -2;
        ((TextView) dialog.findViewById(R.id.download_message)).setText(message);
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DownloadDialogListener(dialog, 1));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissActionListener(dialog, 1));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    public static void showNoStreamDialog(Context context) {
        Dialog dialog = com.google.android.gms.ads.internal.util.client.a_2.c(context, 1, R.layout.dialog_about_no_stream, true);
        WindowManager.LayoutParams params = com.google.android.gms.internal.measurement.i_2.c(0, dialog.getWindow());
        WindowUtils.copyAttributes(dialog, params);
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissDialogClickListener(dialog, 2));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissOrNavigateListener(dialog, 0));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    public static void showNoStreamEpisodeDialog(Context context) {
        Dialog dialog = com.google.android.gms.ads.internal.util.client.a_2.c(context, 1, R.layout.dialog_about_no_stream_episode, true);
        WindowManager.LayoutParams params = com.google.android.gms.internal.measurement.i_2.c(0, dialog.getWindow());
        WindowUtils.copyAttributes(dialog, params);
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissClickListener(dialog, 1));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 3));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    public static void showNoTrailerDialog(Context context) {
        Dialog dialog = com.google.android.gms.ads.internal.util.client.a_2.c(context, 1, R.layout.dialog_no_trailer, true);
        WindowManager.LayoutParams params = com.google.android.gms.internal.measurement.i_2.c(0, dialog.getWindow());
        WindowUtils.copyAttributes(dialog, params);
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissListener(dialog, 2));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * If the dialog has no window, nothing is shown and no listeners are attached.
     */
    public static void showPremiumDialog(Context context, String subscriptionInfo) {
        Dialog dialog = com.google.android.gms.ads.internal.util.client.a_2.c(context, 1, R.layout.dialog_premuim, false);
        if (dialog.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = com.google.android.gms.internal.measurement.i_2.c(0, dialog.getWindow());
        WindowUtils.copyAttributes(dialog, params);
        params.width = -2;
        params.height = -2;
        // The subscribe button receives the dialog, the subscription info and the caller's
        // context.
        dialog.findViewById(R.id.subscribe_btn).setOnClickListener(new PremiumSubscribeListener(dialog, subscriptionInfo, context));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 3));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    public static void showWifiDialog(Context context) {
        Dialog dialog = com.google.android.gms.ads.internal.util.client.a_2.c(context, 1, R.layout.dialog_about_wifi, true);
        WindowManager.LayoutParams params = com.google.android.gms.internal.measurement.i_2.c(0, dialog.getWindow());
        WindowUtils.copyAttributes(dialog, params);
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogClickListener(1, context, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener2(dialog, 0));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
