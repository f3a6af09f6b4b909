package errors;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * The error half of a view model's request: logs the failure (the LiveData keeps its last value).
 */
public final class ErrorLogger implements Consumer<Throwable> {
    public final Object owner;

    public ErrorLogger(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Request of %s failed", owner.getClass().getSimpleName());
    }
}
