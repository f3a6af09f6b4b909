/*
 * Makes worker threads that lower their own Android scheduling priority to 10 before running the
 * task; a failure to set it is ignored, so the task still runs.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(final Runnable r) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable ignored) {
                }
                r.run();
            }
        });
    }
}
