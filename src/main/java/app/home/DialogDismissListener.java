/*
 * Click listener that dismisses its dialog. The switch on index calls dismiss() in every case,
 * including default, so any index gives the same result.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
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
