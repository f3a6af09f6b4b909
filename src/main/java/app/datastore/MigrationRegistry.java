/*
 * A process-wide set that keeps insertion order and ignores duplicates; nothing here synchronizes
 * access to it.
 */
package app.datastore;

import java.util.LinkedHashSet;

public final class MigrationRegistry {

    public static final LinkedHashSet migratedFiles = new LinkedHashSet<>();
}
