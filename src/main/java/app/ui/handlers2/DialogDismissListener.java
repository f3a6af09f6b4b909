/*
 * Dismisses the given dialog on click; modes 0, 1 and any other value all take the same path, so
 * mode does not change the result.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public final int mode;

    public DialogDismissListener(Dialog dialog, int i) {
        mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            case 1:
            default:
                dialog.dismiss();
        }
    }
}
