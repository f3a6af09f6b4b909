package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of the episode rows' sheets (comments, quality choice): dismisses the dialog
 * whatever the kind.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
