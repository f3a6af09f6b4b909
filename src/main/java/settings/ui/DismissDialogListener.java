/*
 * Dismisses the dialog it holds when clicked. Each of the nine branches, codes 0 to 7 and the
 * default, ends in dialog.dismiss(), so whichever code a caller passes, the visible result is the
 * same.
 */
package settings.ui;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

import app.ui.home.HomeFragment;

import androidx.paging.PagedList;

public final class DismissDialogListener implements View.OnClickListener {
    public final int type;
    /**
     * The only dialog this listener acts on, fixed at construction.
     */
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The code picks a branch, but the branches differ only in static fields they read before
        // dismissing.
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
            case 3 : {
                int noFlags = AnimeDetailsActivity.NO_FLAGS;
                dialog.dismiss();
                break;
            }
            case 4 : {
                dialog.dismiss();
                break;
            }
            case 5 : {
                dialog.dismiss();
                break;
            }
            case 6 : {
                PagedList.Config pageConfig = HomeFragment.PAGE_CONFIG;
                dialog.dismiss();
                break;
            }
            case 7 : {
                dialog.dismiss();
                break;
            }
            default : {
                // Codes above 7 and negative codes land here and still dismiss the dialog.
                dialog.dismiss();
                break;
            }
        }
    }
}
