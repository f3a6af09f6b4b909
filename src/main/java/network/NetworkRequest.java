package network;

import speed.Priority;

/**
 * A network job queued on app.executor.PriorityExecutor: its priority, and its order of submission,
 * which breaks ties between jobs of one priority (the earlier runs first). The work itself is the
 * subclass's run().
 */
public abstract class NetworkRequest implements Runnable {
    public final Priority priority;
    public final int order;

    protected NetworkRequest(Priority priority, int order) {
        this.priority = priority;
        this.order = order;
    }
}
