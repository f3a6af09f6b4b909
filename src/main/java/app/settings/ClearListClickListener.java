package app.settings;

import android.view.View;

import com.elsator.ui.streaming.MultiActionClickListener;

/**
 * The confirm button of the clear-list dialog (action 1: the watch history is cleared and the
 * dialog closes), under the name the settings screen's ActionClickListener uses; delegates to
 * MultiActionClickListener, which settings.ui.ClearListClickListener builds for the same button.
 */
public final class ClearListClickListener implements View.OnClickListener {
    private final MultiActionClickListener delegate;

    public ClearListClickListener(int action, Object target, Object argument) {
        this.delegate = new MultiActionClickListener(action, target, argument);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
