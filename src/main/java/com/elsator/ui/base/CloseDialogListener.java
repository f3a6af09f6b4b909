package com.elsator.ui.base;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of a bottom sheet (app.home.QualityItemClickListener's player chooser): the
 * sheet is dismissed, as DialogDismissClickListener does for every kind. kind is the caller's case
 * number.
 */
public final class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseDialogListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
