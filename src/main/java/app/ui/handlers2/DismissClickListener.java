/*
 * Close handler with three action codes fixed at construction. Code 0 dismisses at once, code 1
 * and every other value first read a static field, and all three branches end in dismiss().
 * Whatever code is passed, the dialog is removed.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import androidx.paging.PagedList;
import app.ui.home.HomeFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Codes above 1 and negative codes all fall into the default branch.
        switch (action) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                // Reads the player's static state before closing the dialog.
                int mode = EasyPlexMainPlayer.playbackMode;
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
