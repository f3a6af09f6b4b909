/*
 * Builds and binds the statement that deletes a series row whose id matches the given entry's id.
 */
package app.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import media.MediaStub;
import androidx.sqlite.SQLiteStatement;

public final class SeriesDeletionAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `series` WHERE `id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        MediaStub entity = (MediaStub) obj;
        // A null id binds NULL, and id = NULL is never true in SQL, so no row is deleted.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, entity.getId());
        }
    }

    public SeriesDeletionAdapter() {
        super();
    }
}
