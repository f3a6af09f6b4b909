/*
 * Dismisses the dialog given at construction whenever the view is clicked. Kinds 0 to 4 and any
 * other value each reach a branch that calls dismiss, so the kind passed in never alters
 * behaviour.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int kind) {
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
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
