package com.elsator.ui.login;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;

/**
 * The backend's answer to a code sign-in (socialLogin) as MultiActionListener subscribes it: it
 * is handed no screen, so the outcome is logged.
 */
public final class LoginResponseObserver implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object response) {
        Timber.i("Code sign-in answered: %s", response);
    }

    @Override
    public void onError(Throwable e) {
        Timber.w(e, "Code sign-in failed");
    }

    @Override
    public void onComplete() {
    }
}
