package app.ui.listeners2;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        // Consumes the long click without any further action
        return true;
    }
}
