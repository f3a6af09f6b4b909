/*
 * Binds a MediaTitle's text id into the single placeholder of a DELETE on movies, which removes
 * only rows carrying that id.
 */
package app.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import media.MediaTitle;
import androidx.sqlite.SQLiteStatement;

public final class MovieDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    public MovieDeleteAdapter() {
        super();
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        MediaTitle mediaTitle = (MediaTitle) entity;
        // A null id binds NULL, and `id = NULL` matches no row.
        if (mediaTitle.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, mediaTitle.getId());
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `movies` WHERE `id` = ?";
    }
}
