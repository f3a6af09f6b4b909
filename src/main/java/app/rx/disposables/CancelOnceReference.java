package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

public final class CancelOnceReference extends AtomicReference<kf.b_2> implements hf.c_2 {
    @Override
    public final void d() {
        // getAndSet(null) lets only one caller take the cancellable, so cancel runs at most once.
        if (get() != null) {
            kf.b_2 cancellable = getAndSet(null);
            if (cancellable != null) {
                // A failing cancel is passed to jf.a_2.j and zf.a_2.b instead of being thrown.
                try {
                    cancellable.cancel();
                } catch (Exception e) {
                    jf.a_2.j(e);
                    zf.a_2.b(e);
                }
            }
        }
    }

    public CancelOnceReference(Object cancellable) {
        super((kf.b_2) cancellable);
    }
}
