package dao;

import androidx.room.RoomDatabase;

import app.dao.RowLoader;
import persistence.DatabaseQuery;

/**
 * The RowLoader DAO of EasyPlexDatabase, on its "download" table (the one table no other DAO
 * reads): load(position) is the query for the id of the stored download at that position, in the
 * order the downloads were stored.
 */
public final class RowLoaderImpl implements RowLoader {
    public final RoomDatabase database;

    public RowLoaderImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public DatabaseQuery load(int position) {
        return new DatabaseQuery("SELECT `id` FROM `download` ORDER BY rowid LIMIT 1 OFFSET ?", position);
    }
}
