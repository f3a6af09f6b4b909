package app.catalog;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/**
 * A Room query Flow (e.g. StreamDao.observeStreams) as an Observable, for the view models that
 * go on with Rx: each value the flow gives is emitted; the flow is collected on the IO
 * dispatcher while subscribed and cancelled when the subscription ends.
 */
public final class FlowObservable {
    private FlowObservable() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> of(Flow flow) {
        return Observable.create(emitter -> {
            Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> flow.collect((value, c) -> {
                        emitter.onNext((T) value);
                        return Unit.INSTANCE;
                    }, continuation));
            emitter.setCancellable(() -> job.cancel((java.util.concurrent.CancellationException) null));
        });
    }
}
