package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * The dialog close button under the name app/download's DialogActionListener imports: the same
 * listener as app.util2.DialogCloseListener (dismisses the dialog), by delegation.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final app.util2.DialogCloseListener delegate;

    public DialogCloseListener(Dialog dialog, int action) {
        this.delegate = new app.util2.DialogCloseListener(dialog, action);
    }

    @Override
    public final void onClick(View view) {
        delegate.onClick(view);
    }
}
