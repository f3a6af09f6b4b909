package app.storage;

import android.content.Context;
import android.util.LruCache;

import documents.DocumentFileBase;

/**
 * Keeps the storage-access documents looked up recently (by tree uri and name), so that repeated
 * lookups don't query the provider again.
 */
public final class DocumentCacheManager {
    public static final LruCache<String, DocumentFileBase> cache = new LruCache<>(1000);
    private static DocumentCacheManager instance;

    public final Context context;

    private DocumentCacheManager(Context context) {
        this.context = context;
    }

    public static synchronized DocumentCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new DocumentCacheManager(context.getApplicationContext());
        }
        return instance;
    }
}
