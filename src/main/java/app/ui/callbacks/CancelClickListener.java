package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

/** The cancel button of a dialog of the history lists: closes the dialog. */
public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CancelClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
