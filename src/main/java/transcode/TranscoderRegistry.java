/*
 * Keeps registered transcoders and looks them up by source and target class. getTranscoder returns
 * the identity transcoder when the resource already is of the target type, otherwise the first
 * entry whose source accepts the resource and whose result fits the target, and throws when none
 * does; getTranscodeClasses lists the result classes reachable the same way, without duplicates.
 * Both lookups are synchronized on the registry.
 */
package transcode;

import java.util.ArrayList;

// this stores the conversion rules
public final class TranscoderRegistry {
    /**
     * Searched in insertion order, so an earlier matching entry wins over any later one.
     */
    public final ArrayList<Entry<?, ?>> transcoders = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> resourceClass, Class<R> transcodeClass) {
        // same class: the identity transcoder returns the resource unchanged
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return (ResourceTranscoder<Z, R>)IdentityTranscoder.IDENTITY;
        }
        for (Entry<?, ?> entry : transcoders) {
            // Example: a Bitmap resource requested as byte[] matches an entry from Bitmap to
            // byte[] and also one from Object to byte[], since both source classes accept a
            // Bitmap.
            if (entry.sourceClass.isAssignableFrom(resourceClass)
                && transcodeClass.isAssignableFrom(entry.resultClass))  {
                return (ResourceTranscoder<Z, R>)entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from "
                                           + resourceClass + " to " + transcodeClass);
    }

    public synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        ArrayList transcodeClasses = new ArrayList();
        // Same shortcut as getTranscoder: only the target class itself is listed and no entries
        // are consulted.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }
        for (Entry<?, ?> entry : transcoders) {
            if (entry.sourceClass.isAssignableFrom(resourceClass)
                && transcodeClass.isAssignableFrom(entry.resultClass)
                && !transcodeClasses.contains(entry.resultClass)) {
                transcodeClasses.add(entry.resultClass);
            }
        }
        return transcodeClasses;
    }

    // one registered transcoder with its source and result classes
    public static final class Entry<Z, R> {

        // class of the resource the transcoder accepts
        public final Class<Z> sourceClass;

        // class of the resource the transcoder produces
        public final Class<R> resultClass;

        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(Class<Z> sourceClass, Class<R> resultClass, ResourceTranscoder<Z, R> transcoder) {

            this.sourceClass = sourceClass;
            this.resultClass = resultClass;
            this.transcoder = transcoder;
        }
    }
}
