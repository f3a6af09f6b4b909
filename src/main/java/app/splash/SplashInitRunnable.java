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
                .h(tg.a_2.b)
                .f(ag.a_2.a())
                .d(new UpdateCheckObserver(splashActivity));
    }
}
