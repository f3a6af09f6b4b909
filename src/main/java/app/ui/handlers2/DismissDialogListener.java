/*
 * Click listener that dismisses its dialog whatever the type; type 2 also reads
 * HomeFragment.adRequestConfig first.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.ui.home.HomeFragment;
import androidx.paging.PagedList;

public final class DismissDialogListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
            case 1:
                dialog.dismiss();
                break;
            case 2:
                // Reading this static field makes HomeFragment initialise if it has not yet; the
                // value itself is not used.
                PagedList.Config tag = HomeFragment.adRequestConfig;
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
