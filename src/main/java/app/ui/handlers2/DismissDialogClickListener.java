/*
 * Closes the given dialog on click by calling dismiss() on it.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog dismiss listener.
 *
 * <p>The {@code type} parameter controls no behavior difference — all
 * cases simply dismiss the dialog.</p>
 */
public class DismissDialogClickListener implements View.OnClickListener {

    /**
     * Must be non-null; a null dialog throws NullPointerException on the first click.
     */
    public final Dialog dialog;
    public final int type;

    public DismissDialogClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Every branch, including the default for unknown values, makes the same call, so the
        // stored type never changes the outcome.
        switch (type) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.dismiss();
                break;
            }
            case 4: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
