package async;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.concurrent.Callable;

/**
 * A database operation that runs when subscribed, on the scheduler the subscriber picks (the
 * bookmark DAO's writes and lookups): an RxJava 2 Single of its result (a row id, a count, a row).
 */
public final class AsyncOperation extends Single<Object> {
    private final Callable<Object> work;

    public AsyncOperation(Callable<Object> work) {
        this.work = work;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.fromCallable(this.work).subscribe(observer);
    }
}
