/*
 * Closes the dialog it was given when clicked. The kind value is stored, but every branch,
 * including the default, makes the same dismiss call, so any kind gives the same result.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(final Dialog dialog, int kind) {
        this.kind = kind;

        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                this.dialog.dismiss();
                break;
            case 2:
                this.dialog.dismiss();
                break;


            default:

                this.dialog.dismiss();
                break;
        }
    }
}
