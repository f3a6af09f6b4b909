package util;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog on click (the home "latest episodes" dialog's close button), as
 * app.home.DialogDismissListener does for every kind.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new app.home.DialogDismissListener(dialog, kind).onClick(view);
    }
}
