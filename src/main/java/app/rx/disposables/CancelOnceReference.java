/*
 * Holds a Cancellable and runs it at most once when disposed. The instance counts as disposed
 * whenever the held reference is null, so one built with null starts out disposed.
 */
package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

public final class CancelOnceReference extends AtomicReference<io.reactivex.functions.Cancellable> implements io.reactivex.disposables.Disposable {
    @Override public final boolean isDisposed() { return get() == null; }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet(null) lets only one of several racing dispose() callers receive the
            // Cancellable, so cancel() runs once; a non-fatal exception from it goes to
            // RxJavaPlugins.onError instead of reaching the caller.
            io.reactivex.functions.Cancellable cancellable = getAndSet(null);
            if (cancellable != null) {
                try {
                    cancellable.cancel();
                } catch (Exception e) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    io.reactivex.plugins.RxJavaPlugins.onError(e);
                }
            }
        }
    }

    public CancelOnceReference(Object cancellable) {
        // An argument that is not a Cancellable fails here with ClassCastException.
        super((io.reactivex.functions.Cancellable) cancellable);
    }
}
