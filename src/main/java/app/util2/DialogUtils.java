/*
 * Builds and shows several small informational dialogs: a login error, a missing download, stream
 * or trailer, a premium offer and a wifi notice. Each builder keeps the same order of steps. It
 * creates a title-less dialog with a transparent background from a layout, fills a fresh
 * LayoutParams through WindowUtils and sets it to wrap content. It then attaches listeners to the
 * layout's buttons, shows the dialog and only after that applies the params to its window. The
 * remaining show methods forward straight to one of these builders, and prepare hands its work to
 * DialogFactory.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import com.elsator.R;
import com.elsator.ui.streaming.DialogDismissClickListener;

import app.download.DialogClickListener;
import app.download.DismissClickListener;
import app.ui.callbacks.DialogDismissListener;
import app.ui.handlers2.DialogActionListener3;
import app.ui.handlers2.DismissDialogClickListener;
import app.ui.handlers2.DismissListener;
import settings.ui.DismissDialogListener;

import windows.WindowUtils;

public final class DialogUtils {
    public static void showLoginErrorDialog(Context context) {
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
        // A cancelable dialog can also be closed with back or an outside tap.
        Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.dialog_error_login); dialog.setCancelable(true);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        WindowUtils.copyAttributes(dialog, params);
        // -2 is LayoutParams.WRAP_CONTENT, so the window takes the size of its layout in both
        // directions.
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissListener(dialog, 3));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 2));
        dialog.show();
        // The params are applied after show(), the order every builder here keeps, so the size is
        // set on a window that is already showing.
        dialog.getWindow().setAttributes(params);
    }

    public static void showNoDownloadDialog(Context context, String message) {
        Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.dialog_about_no_download); dialog.setCancelable(true);
        WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        WindowUtils.copyAttributes(dialog, params);
        params.width = -2;
        params.height = -2;
        ((TextView) dialog.findViewById(R.id.download_message)).setText(message);
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissListener(dialog, 1));
        // Both buttons get the same listener type and code, so either button has the same effect.
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissListener(dialog, 1));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    public static void showNoStreamDialog(Context context) {
        Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.dialog_about_no_stream); dialog.setCancelable(true);
        WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        WindowUtils.copyAttributes(dialog, params);
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissDialogClickListener(dialog, 2));
        // DismissOrNavigateListener with code 0 just dismisses this dialog.
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissOrNavigateListener(dialog, 0));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    public static void showNoStreamEpisodeDialog(Context context) {
        Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.dialog_about_no_stream_episode); dialog.setCancelable(true);
        WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        WindowUtils.copyAttributes(dialog, params);
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissClickListener(dialog, 1));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 3));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    public static void showNoTrailerDialog(Context context) {
        Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.dialog_no_trailer); dialog.setCancelable(true);
        WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        WindowUtils.copyAttributes(dialog, params);
        params.width = -2;
        params.height = -2;
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissListener(dialog, 2));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    public static void showPremiumDialog(Context context, String subscriptionInfo) {
        // This is the one dialog here that can't be cancelled, so the user has to press one of its
        // buttons.
        Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.dialog_premuim); dialog.setCancelable(false);
        // With no window there is nothing to style, so the dialog is dropped without being shown.
        if (dialog.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        WindowUtils.copyAttributes(dialog, params);
        params.width = -2;
        params.height = -2;
        // The subscribe button's listener gets the caller's subscription text and context along
        // with the dialog.
        dialog.findViewById(R.id.subscribe_btn).setOnClickListener(new DialogActionListener3(dialog, subscriptionInfo, context));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 3));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    public static void showWifiDialog(Context context) {
        Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.dialog_about_wifi); dialog.setCancelable(true);
        WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        WindowUtils.copyAttributes(dialog, params);
        params.width = -2;
        params.height = -2;
        // DialogClickListener takes the action code first, then the context and the dialog, unlike
        // the other listeners here.
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogClickListener(1, context, dialog));
        // DialogClickListener2 with code 0 dismisses the dialog.
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener2(dialog, 0));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
    // The same dialogs under the other names that callers use.

    public static void showMessage(Context context, String message) {
        // Each method from here on passes straight to one builder above, so changing a builder
        // changes every name that forwards to it.
        showNoDownloadDialog(context, message);
    }

    public static void showInfo(Context context, String message) {
        showNoDownloadDialog(context, message);
    }

    public static void showWifiWarning(Context context) {
        showWifiDialog(context);
    }

    public static void showWifiOnlyDialog(Context context) {
        showWifiDialog(context);
    }

    public static void showErrorDialog(Context context) {
        showLoginErrorDialog(context);
    }

    public static void showLoginRequired(Context context) {
        showLoginErrorDialog(context);
    }

    public static void showError(Context context) {
        // Four names lead to the no-stream dialog, and none of them takes message text.
        showNoStreamDialog(context);
    }

    public static void showLinkErrorDialog(Context context) {
        showNoStreamDialog(context);
    }

    public static void showNoStreams(Context context) {
        showNoStreamDialog(context);
    }

    public static void showNoStreamsAvailable(Context context) {
        showNoStreamDialog(context);
    }

    public static void showUnavailable(Context context) {
        // The no-trailer dialog wires only its close button.
        showNoTrailerDialog(context);
    }

    public static void showNotice(Context context, String message) {
        // The message becomes the premium dialog's subscriptionInfo, which is handed to the
        // subscribe button's listener.
        showPremiumDialog(context, message);
    }

    public static void showPremiumRequired(Context context, String message) {
        showPremiumDialog(context, message);
    }

    public static android.view.Window prepare(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        // Returns whatever Window DialogFactory.prepareDialog gives back. The builders above do
        // their own setup and don't call it.
        return dialogs.DialogFactory.prepareDialog(dialog, feature, layoutId, cancelable);
    }
}
