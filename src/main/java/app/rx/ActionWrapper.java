/*
 * Completable that runs an Action once per subscription, then completes or signals the Action's
 * error.
 */
package app.rx;

import app.function.Action;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.disposables.Disposable;



import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ActionWrapper extends Completable {

    public final Action action;

    public ActionWrapper(Action action) {
        this.action = action;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        // The Disposable goes to the observer first so it can dispose before the action runs; if
        // it disposes that early, the action never runs.
        Disposable actionDisposable = Disposable.empty();
        observer.onSubscribe(actionDisposable);
        if (actionDisposable.isDisposed()) {
            return;
        }
        try {
            this.action.run();
        } catch (Throwable th) {
            // Fatal errors are rethrown. Other errors go to the observer, or to
            // RxJavaPlugins.onError if the observer has already disposed.
            Exceptions.throwIfFatal(th);
            if (actionDisposable.isDisposed()) {
                RxJavaPlugins.onError(th);
            } else {
                observer.onError(th);
            }
            return;
        }
        // Sends no onComplete if the observer disposed while the action was running.
        if (actionDisposable.isDisposed()) {
            return;
        }
        observer.onComplete();
    }
}
