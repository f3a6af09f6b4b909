/*
 * Fixed-size thread pool whose waiting tasks sit in a PriorityBlockingQueue; submit wraps each
 * NetworkRequest in a PriorityTask, and its compareTo decides which queued request runs next.
 */
package app.executor;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import network.NetworkRequest;

import speed.Priority;

public final class PriorityExecutor extends ThreadPoolExecutor implements AutoCloseable {

    public PriorityExecutor(int poolSize, PriorityThreadFactory threadFactory) {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // beyond poolSize.
        super(poolSize, poolSize, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), threadFactory);
    }

    @Override
    public final void close() {
        // Waits up to a day for queued work; if interrupted, it cancels running tasks and restores
        // the interrupt flag.
        shutdown(); try { awaitTermination(1L, TimeUnit.DAYS); } catch (InterruptedException e) { shutdownNow(); Thread.currentThread().interrupt(); }
    }

    @Override
    public final Future<?> submit(Runnable runnable) {
        // Anything other than a NetworkRequest fails this cast with ClassCastException.
        PriorityTask task = new PriorityTask((NetworkRequest) runnable);
        execute(task);
        return task;
    }

    public static final class PriorityTask extends FutureTask<NetworkRequest> implements Comparable {

        public final NetworkRequest job;

        public PriorityTask(NetworkRequest request) {
            super(request, null);
            job = request;
        }

        @Override
        public final int compareTo(Object other) {
            PriorityTask otherTask = (PriorityTask) other;
            Priority priority = this.job.priority;
            Priority otherPriority = otherTask.job.priority;
            if (priority == otherPriority) {
                // Equal priorities run in ascending order value.
                return this.job.order - otherTask.job.order;
            }
            // The higher ordinal sorts first: this ordinal 2 against 0 gives -2, which puts this
            // task nearer the queue head.
            int result = otherPriority.ordinal() - priority.ordinal();
            return result;
        }
    }
}
