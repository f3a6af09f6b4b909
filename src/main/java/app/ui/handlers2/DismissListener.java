/*
 * Dismisses the dialog it was built with on any click; every branch of the switch ends in the same
 * dismiss call, whatever kind holds.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.ui.home.HomeFragment;
import androidx.paging.PagedList;

public final class DismissListener implements View.OnClickListener {

    /**
     * Dismissed rather than hidden, so the dialog is removed from its window.
     */
    public final Dialog dialog;
    public final int kind;

    public DismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                dialog.dismiss();
                return;
            case 3:
                PagedList.Config config = HomeFragment.adRequestConfig;
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
