/*
 * Closes a dialog on click. onClick switches on kind, and every branch, including default, calls
 * dismiss() on the held Dialog.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    // Identifies which screen created this listener; every kind dismisses the dialog.
    public final int kind;
    public final Dialog dialog;

    /**
     * The dialog comes first and the kind second.
     */
    public DismissDialogClickListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A kind-specific action goes into its own branch. Any unlisted kind falls to default and
        // still only dismisses.
        switch (this.kind) {
            case 0 :
            {
                dialog.dismiss();
                break;
            }
            case 1 :
            {
                dialog.dismiss();
                break;
            }
            case 2 :
            {
                dialog.dismiss();
                break;
            }
            default:{
                dialog.dismiss();
                break;
            }
        }
    }
}
