package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.catalog.ItemManager;
import kotlin.jvm.functions.Function1;
import media.DownloadEntity;

/**
 * The stored record of a downloaded title (the "download" table of EasyPlexDatabase), looked up by
 * the media id a finished download carries (app.player.intents.StatusClickListener: ItemManager's
 * downloadScheduler). The LiveData answers null when no record is stored and runs again when the
 * table changes.
 */
public final class DownloadLookup {
    public final ItemManager manager;

    public DownloadLookup(ItemManager manager) {
        this.manager = manager;
    }

    public LiveData<DownloadEntity> load(int mediaId) {
        // the local store ItemManager is handed is EasyPlexDatabase's LocalDao (getHomeDao)
        RoomDatabase database = ((LocalDao) manager.database).database;
        Function1<SQLiteConnection, DownloadEntity> query = connection -> read(connection, String.valueOf(mediaId));
        return database.getInvalidationTracker().createLiveData(new String[]{"download"}, false, query);
    }

    static DownloadEntity read(SQLiteConnection connection, String mediaId) {
        SQLiteStatement stmt = connection.prepare("SELECT `id`, `tmdbId_download`, `backdropPath_download`, `title_download`, "
                + "`link_download`, `posterPath`, `type_download` FROM `download` WHERE `id` = ? OR `tmdbId_download` = ? LIMIT 1");
        try {
            stmt.bindText(1, mediaId);
            stmt.bindText(2, mediaId);
            if (!stmt.step()) {
                return null;
            }
            DownloadEntity entity = new DownloadEntity(text(stmt, 0), text(stmt, 1), text(stmt, 2), text(stmt, 3), text(stmt, 4));
            entity.setPosterPath(text(stmt, 5));
            entity.setType(text(stmt, 6));
            return entity;
        } finally {
            stmt.close();
        }
    }

    private static String text(SQLiteStatement stmt, int index) {
        return stmt.isNull(index) ? null : stmt.getText(index);
    }
}
