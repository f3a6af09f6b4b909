package app.rx;

import app.function.Action;

import reactive.Completable;
import reactive.CompletableObserver;

import support.Converters;

import disposables.ActionDisposable;

import functions.Disposables;

import plugins.RxPlugins;

/**
 * Completable that runs the action once per subscription, then completes or reports the action's
 * error.
 */
public final class ActionWrapper extends Completable {

    public final Action action;

    public ActionWrapper(Action action) {
        this.action = action;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        ActionDisposable actionDisposable = new ActionDisposable(Disposables.EMPTY);
        observer.onSubscribe(actionDisposable);
        // Disposing inside onSubscribe skips the action entirely.
        if (actionDisposable.isDisposed()) {
            return;
        }
        try {
            this.action.run();
        } catch (Throwable th) {
            Converters.throwIfFatal(th);
            // Once disposed, downstream must get no more signals, so the error goes to the global
            // handler.
            if (actionDisposable.isDisposed()) {
                RxPlugins.onError(th);
            } else {
                observer.onError(th);
            }
            return;
        }
        // Completion is skipped if disposal happened while the action ran.
        if (actionDisposable.isDisposed()) {
            return;
        }
        observer.onComplete();
    }
}
