/*
 * Click listener whose action code fixes the target's type: codes 0, 1 and 2 treat it as a Dialog
 * and dismiss it, and any other code treats it as the player activity and calls its onBackPressed.
 * A target of the wrong type for the code fails with a ClassCastException on click.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public DialogActionListener(Object target, int action) { this.action = action; this.target = target; }

    @Override public final void onClick(View view) {
        switch (action) {
            case 0:
                Dialog dialog;
                dialog = (Dialog) target;
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog2;
                dialog2 = (Dialog) target;
                int flags = SerieDetailsActivity.INITIAL_STATE;
                dialog2.dismiss();
                return;
            case 2:
                dialog2 = (Dialog) target;
                dialog2.dismiss();
                return;
            default:
                EasyPlexMainPlayer easyPlexMainPlayer;
                easyPlexMainPlayer = (EasyPlexMainPlayer) target;
                int flags2 = EasyPlexMainPlayer.DEFAULT_STATE;
                // Delegates to the activity's own back handling, so the click behaves like the
                // back key.
                easyPlexMainPlayer.onBackPressed();
                return;
        }
    }
}
