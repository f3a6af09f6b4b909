/*
 * Supplies Room with the schema and change tracking for the download database. OpenDelegate
 * creates the five tables plus Room's master table at version 1. On each open it turns on foreign
 * keys and starts the invalidation tracker that loadAll's observers depend on. clearAllTables and
 * dropAllTables both work from the shared TABLES list.
 */
package app.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;

/**
 * The DownloadDatabase Room builds (found by name): creates the download-manager tables and tracks
 * their changes.
 */
public final class DownloadDatabase_Impl extends DownloadDatabase {

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views; only the names in TABLES
        // are tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new OpenDelegate(this);
    }

    @Override
    public void clearAllTables() {
        // The true flag tells Room that foreign keys exist, since DownloadPiece and
        // download_info_headers both reference DownloadInfo.
        performClear(true, TABLES);
    }

    /** Creates the tables (version 1) and starts the invalidation tracker on open. */
    static final class OpenDelegate extends RoomOpenDelegate {
        private final DownloadDatabase_Impl database;

        OpenDelegate(DownloadDatabase_Impl database) {
            // Schema version 1, with the same hash passed as both identity and legacy hash; Room
            // compares it with the hash stored in room_master_table.
            super(1, IDENTITY_HASH, IDENTITY_HASH);
            this.database = database;
        }

        @Override
        public void createAllTables(SQLiteConnection connection) {
            // The column names and order here are the same as in the InfoInsertAdapter insert in
            // AppDatabase2.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DownloadInfo` (`id` TEXT NOT NULL, `dirPath` TEXT, `url` TEXT, "
                    + "`fileName` TEXT, `mediaName` TEXT, `mediaBackdrop` TEXT, `mediaId` TEXT, `mediatype` TEXT, `refer` TEXT, "
                    + "`description` TEXT, `mimeType` TEXT, `totalBytes` INTEGER NOT NULL, `numPieces` INTEGER NOT NULL, "
                    + "`statusCode` INTEGER NOT NULL, `unmeteredConnectionsOnly` INTEGER NOT NULL, `retry` INTEGER NOT NULL, "
                    + "`partialSupport` INTEGER NOT NULL, `statusMsg` TEXT, `dateAdded` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, "
                    + "`hasMetadata` INTEGER NOT NULL, `userAgent` TEXT, `numFailed` INTEGER NOT NULL, `retryAfter` INTEGER NOT NULL, "
                    + "`lastModify` INTEGER NOT NULL, `checksum` TEXT, PRIMARY KEY(`id`))");
            // The key is the pair (pieceIndex, infoId), so each download has at most one piece per
            // index. Deleting a DownloadInfo row cascades to its pieces.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DownloadPiece` (`pieceIndex` INTEGER NOT NULL, `infoId` TEXT NOT NULL, "
                    + "`size` INTEGER NOT NULL, `curBytes` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `statusMsg` TEXT, "
                    + "`speed` INTEGER NOT NULL, PRIMARY KEY(`pieceIndex`, `infoId`), "
                    + "FOREIGN KEY(`infoId`) REFERENCES `DownloadInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
            // AUTOINCREMENT ids are never reused. Like pieces, headers go when their download is
            // deleted.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `download_info_headers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`infoId` TEXT NOT NULL, `name` TEXT, `value` TEXT, "
                    + "FOREIGN KEY(`infoId`) REFERENCES `DownloadInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BrowserBookmark` (`url` TEXT NOT NULL, `name` TEXT, "
                    + "`dateAdded` INTEGER NOT NULL, PRIMARY KEY(`url`))");
            // The user-agent insert binds id 0 through nullif, which becomes NULL here and so gets
            // a fresh autoincrement id.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserAgent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`userAgent` TEXT, `readOnly` INTEGER NOT NULL)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The fixed row id 42 holds the identity hash that Room reads back when the database
            // is next opened.
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
        }

        @Override
        public void dropAllTables(SQLiteConnection connection) {
            // Only the tables in TABLES are dropped; room_master_table is left in place.
            for (String table : TABLES) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
            }
        }

        @Override
        public void onCreate(SQLiteConnection connection) {
        }

        @Override
        public void onOpen(SQLiteConnection connection) {
            SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
            database.internalInitInvalidationTracker(connection);
        }

        @Override
        public void onPreMigrate(SQLiteConnection connection) {
            // Removes Room's FTS sync triggers so that a migration does not run into them.
            DBUtil.dropFtsSyncTriggers(connection);
        }

        @Override
        public void onPostMigrate(SQLiteConnection connection) {
        }

        @Override
        public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
            // The result is always valid; the connection's actual columns are never inspected.
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
    }
}
