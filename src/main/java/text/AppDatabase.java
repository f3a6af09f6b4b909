package text;

import androidx.core.util.Pools;

/**
 * The pool of StringBuilders that app.registry2.StringAccumulator borrows from: builders of up to
 * 8192 chars come back emptied and are handed out again.
 */
public final class AppDatabase {
    public static final int MAX_POOLED_LENGTH = 8192;
    public static final Pools.SynchronizedPool<StringBuilder> builderPool = new Pools.SynchronizedPool<>(8);

    private AppDatabase() {
    }

    public static StringBuilder obtainBuilder() {
        StringBuilder builder = builderPool.acquire();
        return builder != null ? builder : new StringBuilder();
    }

    public static void recycle(StringBuilder builder) {
        if (builder.length() <= MAX_POOLED_LENGTH) {
            builder.setLength(0);
            builderPool.release(builder);
        }
    }
}
