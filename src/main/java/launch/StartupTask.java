package launch;

import com.elsator.EasyPlexApp;
import com.elsator.ui.splash.SplashActivity;

import app.splash.SplashConfigCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The splash's first step: loads the app's settings from the backend; SplashConfigCallback
 * stores them and then schedules the update check.
 */
public final class StartupTask implements Runnable {
    public final SplashActivity activity;

    public StartupTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.layoutBinding.repository.getSettings(EasyPlexApp.getAppKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashConfigCallback(activity));
    }
}
