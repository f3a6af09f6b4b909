/*
 * Lazily creates one shared holder of the executor pools, using double-checked locking on the
 * class object.
 */
package app.executor;

public final class ExecutorSingleton {

    public static ExecutorSingleton instance;
    public final ExecutorPools executors = new ExecutorPools();

    public static ExecutorSingleton getInstance() {
        if (instance == null) {
            synchronized (ExecutorSingleton.class) {
                // The second check, made under the lock, keeps racing callers from each creating
                // an instance.
                if (instance == null) {
                    instance = new ExecutorSingleton();
                }
            }
        }
        return instance;
    }
}
