/*
 * Builds three executors: a CPU-scaled network pool and a two-thread IO pool that share one thread
 * factory, plus a main-thread poster.
 */
package app.executor;

public final class ExecutorPools {

    /**
     * With eight cores this gives 17 threads.
     */
    public static final int POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public final PriorityExecutor networkPool;
    public final PriorityExecutor ioPool;
    public final MainThreadExecutor mainExecutor;

    public ExecutorPools() {
        PriorityThreadFactory factory = new PriorityThreadFactory();
        this.networkPool = new PriorityExecutor(POOL_SIZE, factory);
        this.ioPool = new PriorityExecutor(2, factory);
        this.mainExecutor = new MainThreadExecutor();
    }
}
