package app.home;

import android.app.Dialog;
import android.view.View;

/** The close button of a continue-watching title's player chooser: closes it (every kind). */
public final class StreamDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public StreamDialogCloseListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
