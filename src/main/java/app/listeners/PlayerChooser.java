package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;

import app.util4.QualityOption;
import dialogs.DialogFactory;
import windows.WindowUtils;

/**
 * The two dialogs of the row quality callbacks: the quality picker (labels in list order, so the
 * picked index is the index in the list) and the bottom player chooser (VLC, MX Player, web
 * caster, built-in player) of dialog_bottom_stream.
 */
final class PlayerChooser {
    private PlayerChooser() {
    }

    static void pickQuality(Context context, ArrayList<QualityOption> list, DialogInterface.OnClickListener listener) {
        CharSequence[] labels = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            labels[i] = list.get(i).label;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        builder.setTitle(context.getString(R.string.select_qualities));
        builder.setCancelable(true);
        builder.setItems(labels, listener);
        builder.show();
    }

    /** The chooser dialog, laid out but not shown: its buttons' listeners hide it. */
    static Dialog create(Context context) {
        Dialog dialog = new Dialog(context);
        DialogFactory.prepare(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    static void show(Dialog dialog, View.OnClickListener vlc, View.OnClickListener mx, View.OnClickListener webCast, View.OnClickListener player) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        WindowUtils.copyAttributes(dialog, params);
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.findViewById(R.id.vlc).setOnClickListener(vlc);
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(mx);
        dialog.findViewById(R.id.webCast).setOnClickListener(webCast);
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(player);
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
