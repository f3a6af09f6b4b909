/*
 * Deletes one row by id from animes when type is 0 or from stream for any other type. bind() fills
 * the only placeholder with the entity's id, and createQuery() supplies the matching DELETE.
 * DaoHolder builds it with type 0.
 */
package app.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import media.AnimeItem;
import media.MediaPreview;
import androidx.sqlite.SQLiteStatement;

public final class StreamUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    // 0 deletes from the anime table, any other value from the stream table
    public final int type;

    public StreamUpdateAdapter(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (this.type) {
            case 0:
                AnimeItem animeItem = (AnimeItem) entity;
                // A null id binds NULL, and because `id = NULL` is never true in SQL, the delete
                // then removes no row.
                if (animeItem.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindText(1, animeItem.getId());
                    return;
                }
            default:
                // Any nonzero type expects a MediaPreview here; passing an AnimeItem throws
                // ClassCastException.
                MediaPreview mediaPreview = (MediaPreview) entity;
                if (mediaPreview.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindText(1, mediaPreview.getId());
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `animes` WHERE `id` = ?";
            default:
                return "DELETE FROM `stream` WHERE `id` = ?";
        }
    }
}
