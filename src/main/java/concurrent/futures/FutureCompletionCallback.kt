/*
 * Completion handler that forwards a Deferred's outcome to a CallbackToFutureAdapter completer, so
 * cancellation, failure or a value reaches the future.
 */
package concurrent.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred

class FutureCompletionCallback(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val job: Deferred<Any?>
) : ((Throwable?) -> Unit) {

    override fun invoke(e: Throwable?) {
        if (e != null) {
            if (e is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(e)
            }
        } else {
            // A null cause means the job finished normally, so getCompleted can read its result
            // without throwing.
            completer.set(job.getCompleted())
        }
    }

}
