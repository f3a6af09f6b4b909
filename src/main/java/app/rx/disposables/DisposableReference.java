/*
 * Holds one Disposable in an atomic slot; both disposal and the disposed check are delegated to
 * RxJava's DisposableHelper, which marks the slot with its shared DISPOSED sentinel.
 */
package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReference extends AtomicReference<io.reactivex.disposables.Disposable> implements io.reactivex.disposables.Disposable {
    public final boolean isDisposed() {
        return io.reactivex.internal.disposables.DisposableHelper.isDisposed(get());
    }

    @Override
    public final void dispose() {
        io.reactivex.internal.disposables.DisposableHelper.dispose(this);
    }
}
