/*
 * Closes the dialog it was built with when clicked. Every type value, including the default, ends
 * in dismiss(), so type only chooses which branch runs.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.streaming.StreamingetailsActivity;

public final class DialogDismissListener implements android.view.View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    /**
     * Dialog first and type second; the dialog must not be null, since each branch calls dismiss()
     * on it.
     */
    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Dialog dialog = this.dialog;
                int defaultValue = MovieDetailsActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog2 = this.dialog;
                int streamingDefaultValue = StreamingetailsActivity.DEFAULT_VALUE;
                dialog2.dismiss();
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
