package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one disposable; disposing and the disposed check both go through lf.c_2.
 */
public final class DisposableReference extends AtomicReference<hf.c_2> implements hf.c_2 {
    public final boolean isDisposed() {
        return lf.c_2.b(get());
    }

    @Override
    public final void d() {
        lf.c_2.a(this);
    }
}
