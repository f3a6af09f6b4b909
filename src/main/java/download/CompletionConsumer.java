/*
 * Runs when a download-info lookup succeeds. It passes the DownloadInfo to the fetcher's resolve,
 * and then, whatever the outcome, removes the task from the fetcher's paramsByTask map and reports
 * the result to each listener. It releases the task when deleteOnFinish is set or when resolve
 * asks for it.
 */
package download;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import entity.DownloadInfo;

public final class CompletionConsumer implements io.reactivex.functions.Consumer {
    public final InfoFetcher manager;
    public final DownloadParams params;
    public final UUID taskId;
    /**
     * When true, the task is released after every outcome, success or failure; when false, only a
     * true result from resolve releases it.
     */
    public final boolean deleteOnFinish;

    public CompletionConsumer(final InfoFetcher manager, final DownloadParams params, final UUID taskId, final boolean deleteOnFinish) {
        this.manager = manager;
        this.params = params;
        this.taskId = taskId;
        this.deleteOnFinish = deleteOnFinish;
    }

    @Override
    public final void accept(final Object infoObj) {
        DownloadParams params = this.params;
        DownloadInfo info = (DownloadInfo) infoObj;
        final InfoFetcher manager = this.manager;
        final DownloadParams params2 = params;
        final DownloadInfo info2 = info;
        final ConcurrentLinkedQueue<InfoListener> listeners = manager.listeners;
        final HashMap<UUID, DownloadParams> pending = manager.paramsByTask;
        // A one-slot array holds the error so the finally block can pass it to listeners: null on
        // success, the caught Throwable otherwise.
        final Throwable[] extPending = new Throwable[1];
        final UUID taskId = this.taskId;
        final boolean deleteOnFinish = this.deleteOnFinish;
        boolean removePending = false;
        try {
            // A null value is turned into an exception so it takes the same error path as a
            // failing resolve, and listeners get the NullPointerException with a null name.
            if (info2 == null) {
                throw new NullPointerException();
            } else {
                // resolve's boolean requests release of the task. If resolve throws, removePending
                // stays false and only deleteOnFinish can release the task.
                removePending = manager.resolve(info2, params2);
                extPending[0] = null;
            }
        } catch (final Throwable err) {
            extPending[0] = err;
        } finally {
            // The finally block runs on both paths, so the task's params are dropped even when
            // resolve fails.
            pending.remove(taskId);
            final String name = info2 == null ? null : info2.mediaName;
            // Iterating a ConcurrentLinkedQueue never throws ConcurrentModificationException, so
            // listeners can be added or removed while this loop runs.
            for (final InfoListener listener : listeners)
                if (listener != null)
                    listener.onResult(taskId, name, extPending[0]);
            // A successful resolve may also request that the task be released
            if (deleteOnFinish || removePending)
                manager.release(taskId);
        }
    }
}
