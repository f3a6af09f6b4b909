package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.login.LoginActivity;
import com.google.android.material.snackbar.Snackbar;

/**
 * The login button of the "sign in to comment" snackbar of a detail screen (handlers2
 * ClickActionDispatcher2 kind 2, the anime screen): the snackbar closes, LoginActivity starts and
 * the detail screen finishes, as the movie screen's snackbar does (ConfirmActionListener kind 0).
 */
public final class UndoClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Snackbar snackbar;

    public UndoClickListener(int kind, Activity activity, Snackbar snackbar) {
        this.kind = kind;
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        snackbar.dismiss();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
