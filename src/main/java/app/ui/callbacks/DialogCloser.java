package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of a details screen's dialog (the series review sheet): dismisses the dialog, as
 * the other close listeners of those dialogs do for every kind.
 */
public final class DialogCloser implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCloser(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
