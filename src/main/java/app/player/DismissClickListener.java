/*
 * Closes the dialog on click. Action 0, 1 and every other value all lead to the same dismiss call,
 * so the stored action never changes the outcome.
 */
package app.player;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
