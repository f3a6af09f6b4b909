/*
 * Stores decoder entries in named buckets and remembers bucket names in first-seen order.
 * getOrCreateList hands out a bucket's live list for registration, and findTargets walks the
 * buckets in that order to collect the distinct target classes reachable from a data class. Both
 * methods lock the registry instance.
 */
package app.registry2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.option.ResourceDecoder;

public final class DecoderRegistry {

    public final ArrayList keys = new ArrayList();
    public final HashMap map = new HashMap();

    public final synchronized List<DecoderEntry<?, ?>> getOrCreateList(String bucket) {
        // The name list holds each bucket once, in first-request order.
        if (!this.keys.contains(bucket)) {
            this.keys.add(bucket);
        }
        List entries = (List) this.map.get(bucket);
        if (entries == null) {
            entries = new ArrayList();
            this.map.put(bucket, entries);
        }
        return entries;
    }

    public final synchronized ArrayList findTargets(Class dataClass, Class resourceClass) {
        ArrayList targets = new ArrayList();
        ArrayList bucketKeys = this.keys;
        int size = bucketKeys.size();
        int index = 0;
        while (index < size) {
            Object key = bucketKeys.get(index);
            index++;
            String bucket = (String) key;
            List entries = (List) this.map.get(bucket);
            // A bucket name with no list is skipped.
            if (entries == null) {
                continue;
            }
            for (DecoderEntry entry : (List<DecoderEntry>) entries) {
                boolean matches = false;
                // For example, an entry from InputStream to Bitmap matches data FileInputStream
                // with requested Object, since FileInputStream is an InputStream and Bitmap is an
                // Object.
                if (entry.sourceClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.targetClass)) {
                    matches = true;
                }
                // Duplicates are dropped, so the result keeps first-found order.
                if (matches && !targets.contains(entry.targetClass)) {
                    targets.add(entry.targetClass);
                }
            }
        }
        return targets;
    }

    public static final class DecoderEntry<T, R> {

        public final Class<T> sourceClass;
        public final Class<R> targetClass;
        public final ResourceDecoder<T, R> decoder;

        public DecoderEntry(Class<T> sourceClass, Class<R> targetClass, ResourceDecoder<T, R> decoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.decoder = decoder;
        }
    }
}
