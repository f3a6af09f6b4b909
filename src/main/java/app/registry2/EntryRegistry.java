/*
 * Holds a raw entries list and TypedEntry, which pairs a class with the FileEncoder for it; no
 * lookup happens here.
 */
package app.registry2;

import java.util.ArrayList;

import app.option.FileEncoder;

public final class EntryRegistry {

    public final ArrayList entries = new ArrayList();

    public static final class TypedEntry<T> {

        public final Class<T> type;
        public final FileEncoder<T> decoder;

        public TypedEntry(Class<T> type, FileEncoder<T> decoder) {
            this.type = type;
            this.decoder = decoder;
        }
    }
}
