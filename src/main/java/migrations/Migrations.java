package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema migrations that di.DatabaseProvider registers on easyplex.db. The schema in this tree
 * is version 1 (delegate.EasyPlexOpenDelegate) and no older version of it exists, so MIGRATION is
 * the step into version 1 from version 0, which Room never opens: it has nothing to change.
 */
public final class Migrations {
    private Migrations() {}

    public static final Migration MIGRATION = new Migration(0, 1) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // No earlier schema: the tables of version 1 are created by the open delegate.
        }
    };
}
