package handlers;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/** The error half of a background task of Home (clearing the notifications): logs the failure. */
public final class ErrorHandler implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Timber.w(throwable);
    }
}
