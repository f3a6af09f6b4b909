/*
 * Dismisses the dialog it was built with. All three kind branches end in the same dismiss() call,
 * so kind does not change what the user sees.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import app.ui.home.HomeFragment;
import androidx.paging.PagedList;

public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Fixed at construction, so a given listener always closes this one dialog instance.
     */
    public final Dialog dialog;

    public CloseClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }

            case 1: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }

            default: {
                Dialog dialog = this.dialog;
                PagedList.Config pagingConfig = HomeFragment.PAGING_CONFIG;
                dialog.dismiss();
                break;
            }
        }
    }
}
