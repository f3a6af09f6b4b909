package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the target {@link Dialog} on click. Every variant code behaves the same.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final int variant;
    public final Dialog dialog;

    public CloseClickListener(Dialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // dismiss() rather than hide() tears the dialog down, so it cannot simply be shown again
        // afterwards.
        dialog.dismiss();
    }
}
