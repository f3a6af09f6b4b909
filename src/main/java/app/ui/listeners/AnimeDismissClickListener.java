/*
 * Closes the dialog it was built with when clicked; each branch of the switch, whatever the type,
 * ends by calling dismiss().
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

public final class AnimeDismissClickListener implements View.OnClickListener {
    /**
     * Picks a branch, but all four branches dismiss the same dialog, so any int, including values
     * above 2, behaves the same.
     */
    public final int type;
    public final Dialog dialog;

    public AnimeDismissClickListener(Dialog dialog2, int i) {
        this.type = i;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = MovieDetailsActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                int i2 = AnimeDetailsActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
