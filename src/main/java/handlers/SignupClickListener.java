package handlers;

import android.view.View;

import app.ui.listeners3.ViewClickListener;

/**
 * The sign-up screen's name of its submit listener: app.ui.listeners3.ViewClickListener (kind 0
 * validates the form and sends the register request).
 */
public final class SignupClickListener implements View.OnClickListener {
    public final ViewClickListener listener;

    public SignupClickListener(Object target, int kind) {
        this.listener = new ViewClickListener(target, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
