/*
 * Click listener that dismisses the given dialog. Its id only chooses a switch branch, and every
 * branch dismisses the dialog.
 */
package com.elsator.ui.base;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Any value, including ones outside 0 to 6, ends in the same dismiss call.
     */
    public final int buttonId;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int i) {
        this.buttonId = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.buttonId;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                int code = BaseActivity.baseCode;
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
