/*
 * Bridges a coroutine Flow into an RxJava ObservableEmitter. collectJob forwards each collected
 * value as onNext and then completes the observable. Any failure other than cancellation is sent
 * downstream as an error.
 */
package rx.observable

import io.reactivex.ObservableEmitter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObservableJobCollector(
    private val scope: CoroutineScope,
    private val flow: Flow<Any>,
    private val emitter: ObservableEmitter<Any>
) {

    suspend fun collectJob() {
        try {
            flow.collect(Emitter(emitter))
            // Reached only when collect returns normally, after every value has been emitted.
            emitter.onComplete()
        } catch (throwable: Throwable) {
            if (throwable !is CancellationException) {
                // tryOnError returns false when the downstream is already disposed or terminated;
                // the error then goes to the global RxJavaPlugins handler.
                if (!emitter.tryOnError(throwable)) {
                    io.reactivex.plugins.RxJavaPlugins.onError(throwable)
                }
            } else {
                // A cancelled collection still completes the observable
                emitter.onComplete()
            }
        }
    }

    /**
     * Adapts the emitter to FlowCollector, calling onNext on whatever thread the flow is collected
     * on.
     */
    private class Emitter<T : Any>(
        private val emitter: ObservableEmitter<T>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            emitter.onNext(value)
        }

    }
}
