/*
 * Dismisses the dialog given to its constructor on any click; all six switch branches end in
 * dismiss().
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Only selects a branch; every value, inside or outside 0 to 4, dismisses the same dialog.
     */
    public final int type;

    public DismissClickListener(Dialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    /**
     * Set once in the constructor; onClick dismisses this dialog and no other.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int defaultValue = MovieDetailsActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
