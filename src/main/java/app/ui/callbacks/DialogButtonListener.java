/*
 * Click listener that dismisses its dialog for every action code: codes 0 through 6 and the
 * default branch all reach the same dismiss() call. The constants read in two branches do not
 * change the result, so the value passed as action changes nothing a user can see.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;

import app.ui.home.HomeFragment;
import androidx.paging.PagedList;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    /**
     * The dialog must be non-null, since every click dereferences it.
     */
    public DialogButtonListener(Dialog dialog, int action) { this.action = action; this.dialog = dialog; }

    @Override public final void onClick(View view) {
        switch (action) {
            case 0:
                Dialog dialog; dialog = this.dialog;
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog2;
                dialog = this.dialog;
                dialog.dismiss();
                return;
            case 2:
                dialog2 = this.dialog;
                dialog2.dismiss();
                return;
            case 3:
                dialog2 = this.dialog;
                dialog2.dismiss();
                return;
            case 4:
                dialog2 = this.dialog;
                dialog2.dismiss();
                return;
            case 5:
                final Dialog dialog22;
                final int defaultValue = AnimeDetailsActivity.DEFAULT_VALUE;
                dialog22 = this.dialog;
                dialog22.dismiss();
                return;
            case 6:
                Dialog dialog222;
                dialog222 = this.dialog;
                dialog222.dismiss();
                return;
            default:
                final PagedList.Config listConfig = HomeFragment.listConfig;
                final Dialog dialog2222;
                dialog2222 = this.dialog;
                dialog2222.dismiss();
                return;
        }
    }
}
