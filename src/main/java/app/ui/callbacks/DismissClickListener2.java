/*
 * Click listener that closes the dialog passed to its constructor; every kind value, 0 through 3
 * and any other, dismisses it the same way, so kind has no effect on behaviour.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    /**
     * The dialog is held for the listener's lifetime and must be non-null when clicked.
     */
    public DismissClickListener2(Dialog dialog, int kind) { this.kind = kind; this.dialog = dialog; }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                Dialog dialog;
                dialog = this.dialog;
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog2;
                dialog2 = this.dialog;
                dialog2.dismiss();
                return;
            case 2:
                dialog2 = this.dialog;
                dialog2.dismiss();
                return;
            case 3:
                dialog2 = this.dialog;
                dialog2.dismiss();
                return;
            default:
                dialog2 = this.dialog;
                dialog2.dismiss();
                return;
        }
    }
}
