package app.ui.home;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;

/**
 * The answer of the logout request: nothing waits for it (the caller clears the local stores and
 * restarts at the splash screen); a failure is only logged.
 */
public class LogoutObserver implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object response) {
    }

    @Override
    public void onError(Throwable e) {
        Timber.w(e, "Logout request failed");
    }

    @Override
    public void onComplete() {
    }
}
