/*
 * Caches a LoadPath for each data, resource and transcode class triple in an ArrayMap, locking on
 * the map for each write.
 */
package app.registry2;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public final class LoadPathCache {

    /**
     * The sentinel is one Object-typed DecodePath with no decoders and a UnitTranscoder.
     */
    public static final LoadPath<?, ?, ?> EMPTY = new LoadPath<Object, Object, Object>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new UnitTranscoder<>(), null)), null);
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();

    public final void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> path) {
        synchronized (this.cache) {
            // A null path is stored as EMPTY, so a lookup can tell a cached absence from a missing
            // key.
            this.cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), path == null ? EMPTY : path);
        }
    }
}
