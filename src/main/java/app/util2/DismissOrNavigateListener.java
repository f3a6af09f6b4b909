/*
 * Click listener whose every branch ends in dismiss(), so a click always closes the held dialog
 * whatever the action code. DialogUtils builds it with code 0 for the close button of the
 * no-stream dialog.
 */
package app.util2;

import android.app.Dialog;
import android.view.View;

import app.ui.home.HomeFragment;

import androidx.paging.PagedList;

public final class DismissOrNavigateListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DismissOrNavigateListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                Dialog dialog = this.dialog;
                PagedList.Config contentItemTag = HomeFragment.adRequestConfig;
                dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
