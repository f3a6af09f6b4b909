package errors;

import timber.log.Timber;

/**
 * The error half of the Downloads list's reload (ResultCallback2 kind 6, RxJava 2): the failure is
 * logged and the list keeps what it shows.
 */
public final class ErrorSink implements io.reactivex.functions.Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Cannot load the downloads");
    }
}
