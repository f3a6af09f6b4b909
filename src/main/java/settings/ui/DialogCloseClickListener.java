/*
 * Dismisses the dialog it was built with when clicked. Every type code, the default included, ends
 * in dialog.dismiss(), so the code does not change the result.
 */
package settings.ui;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.settings.SettingsActivity;

import app.ui.home.HomeFragment;

import androidx.paging.PagedList;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Held for the listener's lifetime and dismissed on each click; dismissing an already closed
     * dialog does nothing.
     */
    public final Dialog dialog;

    public DialogCloseClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        switch (type) {
            case 0 : {
                int noFlags = SettingsActivity.NO_FLAGS;
                dialog.dismiss();
                break;
            }
            case 1 : {
                dialog.dismiss();
                break;
            }
            case 2 : {
                dialog.dismiss();
                break;
            }
            default : {
                PagedList.Config pageConfig = HomeFragment.PAGE_CONFIG;
                dialog.dismiss();
                break;
            }
        }
    }
}
