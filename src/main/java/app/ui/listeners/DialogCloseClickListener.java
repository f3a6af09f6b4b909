/*
 * Closes the dialog it was built with on any click. Every kind value, including ones not listed,
 * takes a branch that calls dismiss, so the kind passed in never changes the outcome.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the given dialog when clicked.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogCloseClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
