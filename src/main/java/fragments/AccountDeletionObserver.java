package fragments;

import app.ui.home.HomeFragment;
import app.ui.home.RestartAppCallback;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The answer to an account's (no or another payment method) deletion from the Home drawer: as RestartAppCallback (toast, then the splash
 * screen; an error is toasted).
 */
public final class AccountDeletionObserver implements Observer<Object> {
    public final RestartAppCallback callback;

    public AccountDeletionObserver(HomeFragment fragment) {
        this.callback = new RestartAppCallback(fragment);
    }

    @Override
    public void onSubscribe(Disposable d) {
        callback.onSubscribe(d);
    }

    @Override
    public void onNext(Object response) {
        callback.onNext(response);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }
}
