/*
 * Click listener that dismisses the dialog it was built with. The kind value selects a branch, but
 * every branch, including the default for any value above 2, makes the same dismiss() call.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every caller only closes its dialog.
        switch (kind) {
            case 0:
                Dialog it6 = this.dialog;
                it6.dismiss();
                break;
            case 1:
                this.dialog.dismiss();
                break;
            case 2:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
        }
    }
}
