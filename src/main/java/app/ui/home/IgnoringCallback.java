/*
 * Subscribes to a request whose result isn't needed. Every event is dropped, and errors are
 * swallowed without any message.
 */
package app.ui.home;

import android.annotation.SuppressLint;

import account.DeleteAccountData;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class IgnoringCallback implements Observer {
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(Object pAuthResponse) {
        // The cast still runs, so a value that is not DeleteAccountData throws ClassCastException.
        DeleteAccountData authResponse = (DeleteAccountData) pAuthResponse;
    }

    @Override
    public final void onError(Throwable e) {}

    @Override
    public final void onComplete() {}

    @Override
    public final void onSubscribe(Disposable d) {}
}
