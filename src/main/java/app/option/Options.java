/*
 * Maps Option keys to chosen values and acts as a Glide Key, so the chosen options become part of
 * a cache key. getOption returns a stored value or, failing that, the option's default.
 * updateDiskCacheKey writes each entry through its option's Updater, and equality and hash follow
 * the map.
 */
package app.option;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements com.bumptech.glide.load.Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap<>();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            Option key = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.Updater updater = key.encoder;
            // Concurrent first calls may both compute the bytes, but they get identical contents,
            // so either result serves.
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(com.bumptech.glide.load.Key.CHARSET);
            }
            updater.update(key.keyBytes, value, messageDigest);
        }
    }

    public final <T> T getOption(Option<T> option) {
        // The check uses containsKey rather than testing for null, so an explicitly stored null is
        // returned as null instead of the default.
        if (this.values.containsKey(option)) {
            return (T) this.values.get(option);
        }
        return option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
