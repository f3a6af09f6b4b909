/*
 * Dismisses a dialog when its close button is tapped. The action code given at construction picks
 * a switch branch: 0, which the quality sheets pass, dismisses at once. Every other value goes
 * through the default branch, which also ends in dismiss(), so the dialog closes whatever the
 * code.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import androidx.paging.PagedList;
import app.ui.home.HomeFragment;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any value other than 0, including negative ones, takes the default branch.
        switch (action) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                // Reads the home screen's static entry before closing the dialog.
                PagedList.Config entry = HomeFragment.sharedEntry;
                dialog.dismiss();
                return;
            }
        }
    }
}
