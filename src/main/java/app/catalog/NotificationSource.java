package app.catalog;

import java.util.List;

import app.dao.StreamDao2;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobKt;
import media.RecordItem;

/**
 * The stored notifications (the "notifications" table) as an Observable: each change of the
 * table gives the whole list again. The Room query is a Flow; it is collected on the subscribing
 * thread until the subscription ends.
 */
public final class NotificationSource {
    public final StreamDao2 dao;

    public NotificationSource(StreamDao2 dao) {
        this.dao = dao;
    }

    @SuppressWarnings("unchecked")
    public Observable<List<RecordItem>> getSources() {
        return Observable.create(emitter -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                    emitter.setCancellable(() -> JobKt.cancel(scope.getCoroutineContext(), null));
                    return dao.observeAll().collect((value, c) -> {
                        emitter.onNext((List<RecordItem>) value);
                        return Unit.INSTANCE;
                    }, continuation);
                });
            } catch (java.util.concurrent.CancellationException ignored) {
                // the subscription was disposed
            } catch (InterruptedException interrupted) {
                // The subscription was disposed too: the io worker's dispose interrupts the thread blocked in runBlocking
                // (Home's view left, e.g. for another tab). An error after the dispose reaches no one and ended the app.
                if (!emitter.isDisposed()) {
                    throw interrupted;
                }
            }
        });
    }
}
