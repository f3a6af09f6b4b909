package subscriptions;

import io.reactivex.rxjava3.disposables.Disposable;

/** The handle of a running request as the subtitle observers receive it (wraps the rx Disposable). */
public final class StreamHandle implements Disposable {
    public final Disposable disposable;

    public StreamHandle(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
