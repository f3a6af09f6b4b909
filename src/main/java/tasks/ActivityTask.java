package tasks;

import android.content.Intent;

import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.splash.ConfiigurationFirstLaunch;
import com.elsator.ui.splash.SplashActivity;

import app.splash.SplashInitRunnable;

/**
 * A step of the splash, run on its scheduler or main looper; {@code kind} selects it:
 * 1 opens the next screen (the first-launch language choice while no language is stored, the
 * login when the settings force it, else the main screen) and closes the splash;
 * 2 asks the backend for the app's version parameters (the update check).
 */
public final class ActivityTask implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public ActivityTask(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            new SplashInitRunnable(activity).run();
            return;
        }
        Intent intent;
        if (activity.preferences.getString("selectedLanguage", null) == null) {
            intent = new Intent(activity, ConfiigurationFirstLaunch.class);
        } else if (activity.userSession.getSettings().getForceLogin() == 1) {
            intent = new Intent(activity, LoginActivity.class);
        } else {
            intent = new Intent(activity, BaseActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
