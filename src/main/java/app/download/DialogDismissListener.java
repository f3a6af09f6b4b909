/*
 * Closes the given dialog when a close button is tapped. Every action code dismisses it; codes 2
 * and 3 also read the home screen's static paging config into a local first.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import app.ui.home.HomeFragment;

import androidx.paging.PagedList;

public final class DialogDismissListener implements View.OnClickListener {

    public final int action;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The action only selects a branch; any value, including unlisted ones, ends in dismiss.
        switch (action) {
            case 0:
            case 1:
                dialog.dismiss();
                return;
            case 2: {
                PagedList.Config config = HomeFragment.adRequestConfig;
                dialog.dismiss();
                return;
            }
            case 3: {
                PagedList.Config config = HomeFragment.adRequestConfig;
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
