/*
 * Dismisses the dialog given at construction on any click; each action code, 0 through 3 and any
 * other value, ends in the same dismiss() call, so the code decides nothing about what the click
 * does.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    /**
     * The dialog is read on every click and must not be null.
     */
    public DialogDismissListener(Dialog dialog, int action) { this.action = action; this.dialog = dialog; }

    @Override public final void onClick(View view) {
        switch (action) {
            case 0:
                Dialog dialog;
                dialog = this.dialog;
                dialog.dismiss();
                return;
            case 1:
                int defaultValue = SerieDetailsActivity.INITIAL_STATE;
                dialog = this.dialog;
                dialog.dismiss();
                return;
            case 2:
                defaultValue = SettingsActivity.NO_FLAGS;
                dialog = this.dialog;
                dialog.dismiss();
                return;
            case 3:
                dialog = this.dialog;
                dialog.dismiss();
                return;
            default:
                dialog = this.dialog;
                dialog.dismiss();
                return;
        }
    }
}
