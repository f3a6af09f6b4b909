package base;

/**
 * Base of the series screen (SerieDetailsActivity): a detail screen (ActivityRef). PendingTask
 * holds a runnable that runs once.
 */
public abstract class BaseActivity extends ActivityRef {

    public static final class PendingTask {
        public Runnable runnable;
    }
}
