package actions;

import android.app.Activity;
import android.view.View;

import app.ui.listeners.DetailsClickListener2;
import com.google.android.material.snackbar.Snackbar;

/**
 * The login button of the "sign in to comment" snackbar of a detail screen (handlers2
 * ClickActionDispatcher2 kind 2, the anime screen): the name under which the screen builds
 * app.ui.listeners.DetailsClickListener2 of the same kind (kind 2: the snackbar closes,
 * LoginActivity starts and the anime screen finishes).
 */
public final class UndoClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Snackbar snackbar;
    public final DetailsClickListener2 listener;

    public UndoClickListener(int kind, Activity activity, Snackbar snackbar) {
        this.kind = kind;
        this.activity = activity;
        this.snackbar = snackbar;
        this.listener = new DetailsClickListener2(kind, activity, snackbar);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
