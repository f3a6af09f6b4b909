package callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * The dialog close button under the name app/download's ConfirmClickListener imports: the same
 * listener as app.ui.callbacks.CloseClickListener (dismisses the dialog), by delegation.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final app.ui.callbacks.CloseClickListener delegate;

    public CloseClickListener(Dialog dialog, int kind) {
        this.delegate = new app.ui.callbacks.CloseClickListener(dialog, kind);
    }

    @Override
    public final void onClick(View view) {
        delegate.onClick(view);
    }
}
