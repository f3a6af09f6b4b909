/*
 * Closes the given dialog when its view is clicked; the branches for mode 0, for mode 1 and for
 * any other value each call dismiss, so mode has no effect on the result.
 */
package genres;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
