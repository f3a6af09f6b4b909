/*
 * Closes its dialog on click. Each kind branch ends in dismiss(), and the constants read in kind 1
 * and the default branch do not change that outcome.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

public final class DismissClickListener3 implements View.OnClickListener {
    public final int kind;
    /**
     * Bound at construction. ActionClickListener3 passes its removal dialog here with kind 0.
     */
    public final Dialog dialog;

    public DismissClickListener3(Dialog dialog, int kind) {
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

                int zero = SerieDetailsActivity.INITIAL_STATE;
                dialog.dismiss();
                break;
            }

            default: {
                Dialog dialog = this.dialog;

                int zero2 = SettingsActivity.NO_FLAGS;
                dialog.dismiss();
                break;
            }
        }
    }
}
