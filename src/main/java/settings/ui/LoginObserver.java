package settings.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.splash.SplashActivity;

/**
 * The settings screen's logout answer (LoginViewModel.logoutResult): the local session stores are
 * cleared and the app starts again from the splash screen, signed out.
 */
public final class LoginObserver implements Observer<Object> {
    public final SettingsActivity activity;
    public final int kind;

    public LoginObserver(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        activity.userSession.clear();
        activity.authManager.clear();
        activity.billingManager.clear();
        // The device's My list and resume points go with the account, as the other sign-outs drop them.
        activity.moviesListViewModel.deleteAll();
        activity.moviesListViewModel.clearAll();
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
