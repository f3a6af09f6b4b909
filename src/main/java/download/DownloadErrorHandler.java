/*
 * Logs a failed info lookup with its task id and stack trace. It then calls onFetchError on each
 * listener, but only when the fetcher's pending collection is empty.
 */
package download;

import android.util.Log;

import java.util.UUID;

public final class DownloadErrorHandler implements io.reactivex.functions.Consumer {
    public final InfoFetcher manager;
    public final UUID taskId;

    public DownloadErrorHandler(final InfoFetcher manager, final UUID taskId) {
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
        // Unlike FailureConsumer, this leaves paramsByTask untouched and sends no per-task result.
        if (manager.pending.isEmpty())
            for (final InfoListener listener : manager.listeners)
                if (listener != null)
                    listener.onFetchError();
    }
}
