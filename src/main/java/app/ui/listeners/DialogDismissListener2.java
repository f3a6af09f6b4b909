/*
 * Click handler that dismisses its dialog. The constructor records a kind and onClick switches on
 * it, but each of the six numbered cases and the default make the same dismiss call, so any int
 * gives the same result.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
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
            case 5:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
