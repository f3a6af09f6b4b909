/*
 * Finds an encoder factory by scanning entries in list order and returning the first whose class
 * equals or is a supertype of the requested class, or null if none does.
 */
package app.registry2;

import java.util.ArrayList;

import app.option.ResourceEncoderFactory;

public final class EncoderRegistry {

    public final ArrayList entries = new ArrayList();

    public final synchronized <Z> ResourceEncoderFactory<Z> getEncoder(Class<Z> resourceClass) {
        int size = this.entries.size();
        int index = 0;
        while (index < size) {
            EncoderEntry entry = (EncoderEntry) this.entries.get(index);
            index++;
            // Order matters: with an Object entry before a Bitmap entry, a Bitmap request gets the
            // Object encoder.
            if (entry.dataClass.isAssignableFrom(resourceClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {

        public final Class<T> dataClass;
        public final ResourceEncoderFactory<T> encoder;

        public EncoderEntry(Class<T> dataClass, ResourceEncoderFactory<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
