package settings;

import android.view.View;

import settings.ui.ActionClickListener;

/**
 * settings.ui.ActionClickListener under the name the payment result dialog uses (type 1: the
 * "start watching" button of PaymentDetails returns to the splash screen).
 */
public final class SettingsActionListener implements View.OnClickListener {
    public final ActionClickListener listener;

    public SettingsActionListener(Object owner, int type) {
        this.listener = new ActionClickListener(owner, type);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
