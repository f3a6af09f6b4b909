package app.settings;

import android.view.View;

import app.download.ActionClickListener;

/**
 * The confirm button of the clear-my-list dialog (action 1: My list is cleared and the dialog
 * closes), under the name the settings screen's ActionClickListener uses; delegates to
 * app.download.ActionClickListener, whose settings branch (owner, dialog) clears My list.
 */
public final class ClearListClickListener implements View.OnClickListener {
    private final ActionClickListener delegate;

    public ClearListClickListener(int action, Object target, Object argument) {
        this.delegate = new ActionClickListener(action, target, argument);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
