/*
 * Names a typed option with a non-empty key string and carries a default value plus an Updater
 * that writes the option into a MessageDigest. Equality and hash use the key alone.
 */
package app.option;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * The Updater used by of(), so options built that way add nothing to a disk cache key.
     */
    public static final Updater<Object> EMPTY = new Updater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest digest) {
            // Leaves the digest unchanged.
        }
    };
    public final Updater<T> encoder;
    /**
     * Cached key bytes, filled lazily by Options.updateDiskCacheKey; volatile so a value written
     * by one thread is seen by others.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final T value;

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest digest);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two options with the same key but different defaults are equal and share one map slot.
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + this.key + "'}";
    }

    public Option(String str, T t, Updater<T> updater) {
        // TextUtils.isEmpty is true for both null and "", so either one is rejected here.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.value = t;
        this.encoder = updater;
    }

    /**
     * Takes the value first and the key second, the reverse of the constructor's order.
     */
    public static Option of(Object value, String str) {
        return new Option<>(str, value, EMPTY);
    }
}
