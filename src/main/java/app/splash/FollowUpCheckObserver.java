package app.splash;

import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.splash.SplashActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives the answer of the app-key check (checkHash) that the update check asks for: an
 * accepted key goes on to the next step of the splash, a refused one closes the app.
 */
public final class FollowUpCheckObserver implements Observer {
    public final UpdateCheckObserver observer;

    public FollowUpCheckObserver(UpdateCheckObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object o) {
        SplashActivity.launchNext(observer.activity);
    }

    @Override
    public void onError(Throwable throwable) {
        SplashActivity activity = observer.activity;
        Toast.makeText(activity, activity.getString(R.string.error_loading_api_please_check), Toast.LENGTH_SHORT).show();
        activity.finishAffinity();
    }

    @Override
    public void onComplete() {
    }
}
