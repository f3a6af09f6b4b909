/*
 * Starts the splash flow by fetching remote parameters on an I/O thread and handing the result, on
 * the main thread, to UpdateCheckObserver, which decides between an update dialog and moving on.
 */
package app.splash;

import com.elsator.ui.splash.SplashActivity;

import app.catalog.ListProvider;

public final class SplashInitRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashInitRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        ListProvider listProvider = splashActivity.layoutBinding;
        listProvider.repository.getParams()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UpdateCheckObserver(splashActivity));
    }
}
