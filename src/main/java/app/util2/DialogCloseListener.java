/*
 * Click listener that dismisses the dialog it was built with. Both branches of the switch call
 * dismiss(), so every action code closes the dialog.
 */
package app.util2;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
