/*
 * Handles a failed info lookup. It logs the task id and stack trace, removes the task's params
 * from the fetcher's paramsByTask map, and reports the error with a null name to each listener.
 */
package download;

import android.util.Log;

import java.util.UUID;

public final class FailureConsumer implements io.reactivex.functions.Consumer {
    public final InfoFetcher manager;
    public final UUID taskId;

    public FailureConsumer(final InfoFetcher manager, final UUID taskId) {
        this.manager = manager;
        this.taskId = taskId;
    }

    @Override
    public final void accept(final Object errObj) {
        Throwable err = (Throwable) errObj;
        final InfoFetcher manager = this.manager;
        final Throwable error = err;
        final UUID taskId = this.taskId;
        Log.e("e", "Getting info " + taskId + " error: " + Log.getStackTraceString(error));
        // The params are removed before the listener loop, so the listeners called next no longer
        // find this task in the map.
        manager.paramsByTask.remove(taskId);
        for (final InfoListener listener : manager.listeners) {
            if (listener != null)
                listener.onResult(taskId, null, error);
        }
    }
}
