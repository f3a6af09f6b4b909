/*
 * Click handler that dismisses the dialog it holds. The kind is stored and switched on, yet both
 * numbered cases and the default make the same dismiss call, so every value behaves alike.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class CloseListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public CloseListener(Dialog dialog, int kind) {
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
            default:
                dialog.dismiss();
        }
    }
}
