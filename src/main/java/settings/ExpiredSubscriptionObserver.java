package settings;

import androidx.lifecycle.Observer;

import com.elsator.ui.settings.SettingsActivity;

import settings.ui.LoginObserver;

/**
 * settings.ui.LoginObserver (the settings screen's logout answer: local session cleared, the app
 * starts again from the splash screen) under the name the expired-subscription check uses.
 */
public final class ExpiredSubscriptionObserver implements Observer<Object> {
    public final LoginObserver observer;

    public ExpiredSubscriptionObserver(SettingsActivity activity, int kind) {
        this.observer = new LoginObserver(activity, kind);
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
