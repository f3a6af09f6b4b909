/*
 * Reads and writes the download tables through Room's DBUtil.performBlocking, which lends a
 * connection to each task. Writes pass isReadOnly false and inTransaction true, so each runs in
 * its own transaction. Reads pass read-only and no transaction. The adapters hold the SQL and bind
 * entity fields to it. loadAll turns the invalidation tracker's change reports into a stream that
 * re-runs getAllInfo.
 */
package app.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import entity.DownloadInfo;
import entity.DownloadPiece;
import typeconverter.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The download DAO on a Room database: each operation runs its task (ActionDispatcher kind 0,
 * BookmarkDeleter, PieceWriter) on a connection of the database, through the adapters below.
 */
public final class AppDatabase2 extends DownloadDao {
    /**
     * The one database that every performBlocking call here borrows connections from.
     */
    public final RoomDatabase database;
    public final InfoInsertAdapter infoInsertAdapter = new InfoInsertAdapter();
    public final InfoDeleteAdapter infoDao = new InfoDeleteAdapter();
    public final PieceAdapter pieceDao = new PieceAdapter();

    public AppDatabase2(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void insertInfo(DownloadInfo info) {
        // A single insert inside a write transaction; a row with the same id is replaced, not
        // duplicated.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            this.infoInsertAdapter.insert(connection, info);
            return null;
        });
    }

    @Override
    public void deleteInfo(DownloadInfo info) {
        // Runs the delete task as one write transaction, so its statements commit or roll back
        // together.
        DBUtil.performBlocking(this.database, false, true, new BookmarkDeleter(this, info));
    }

    /** The stored download with this id, or null (read by GenreSwitchFunction kind 0). */
    public DownloadInfo getInfoById(UUID id) {
        // This is a read-only call with no transaction; the task's result is cast, so a missing
        // row comes back as null.
        return (DownloadInfo) DBUtil.performBlocking(this.database, true, false, new GenreSwitchFunction(id, 0));
    }

    /** Every stored download, oldest first. */
    public List<DownloadInfo> getAllInfo() {
        return DBUtil.performBlocking(this.database, true, false, connection -> {
            List<DownloadInfo> result = new ArrayList<>();
            List<UUID> ids = new ArrayList<>();
            // The first pass only collects ids, in dateAdded order, oldest first; an empty table
            // ends with an empty list.
            SQLiteStatement statement = connection.prepare("SELECT `id` FROM `DownloadInfo` ORDER BY `dateAdded`");
            try {
                while (statement.step()) {
                    ids.add(Converters.uuidFromString(statement.getText(0)));
                }
            } finally {
                // The id statement is closed before any row is loaded, so only one statement is
                // open on the connection at a time.
                statement.close();
            }
            for (UUID id : ids) {
                Object info = new GenreSwitchFunction(id, 0).invoke(connection);
                // An id whose load yields null is skipped, so the list can be shorter than the id
                // count.
                if (info != null) {
                    result.add((DownloadInfo) info);
                }
            }
            return result;
        });
    }

    @Override
    public long insertPiece(DownloadPiece piece) {
        // This runs in a write transaction; the boxed result of the piece task is unboxed to a
        // long row id.
        return (Long) DBUtil.performBlocking(this.database, false, true, new PieceWriter(this, piece));
    }

    /** INSERT OR REPLACE of one DownloadInfo row (columns as the DownloadInfo readers read them). */
    public static final class InfoInsertAdapter extends EntityInsertAdapter<DownloadInfo> {
        @Override
        protected String createQuery() {
            // The 26 columns match 26 placeholders, and bind must fill them in this same order. OR
            // REPLACE overwrites any existing row with the same primary key id.
            return "INSERT OR REPLACE INTO `DownloadInfo` (`id`,`dirPath`,`url`,`fileName`,`mediaName`,`mediaBackdrop`,"
                    + "`mediaId`,`mediatype`,`refer`,`description`,`mimeType`,`totalBytes`,`numPieces`,`statusCode`,"
                    + "`unmeteredConnectionsOnly`,`retry`,`partialSupport`,`statusMsg`,`dateAdded`,`visibility`,"
                    + "`hasMetadata`,`userAgent`,`numFailed`,`retryAfter`,`lastModify`,`checksum`) "
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, DownloadInfo info) {
            text(statement, 1, Converters.uuidToString(info.id));
            // A null dirPath is stored as NULL; otherwise its toString form is stored.
            text(statement, 2, info.dirPath == null ? null : info.dirPath.toString());
            text(statement, 3, info.url);
            text(statement, 4, info.fileName);
            text(statement, 5, info.mediaName);
            // Several field names differ from their columns: coverUrl goes to mediaBackdrop, type
            // to mediatype, status to statusCode and error to statusMsg.
            text(statement, 6, info.coverUrl);
            text(statement, 7, info.mediaId);
            text(statement, 8, info.type);
            text(statement, 9, info.refer);
            text(statement, 10, info.description);
            text(statement, 11, info.mimeType);
            statement.bindLong(12, info.totalBytes);
            statement.bindLong(13, info.numPieces);
            statement.bindLong(14, info.status);
            // Booleans are stored as 1 or 0 because the columns are INTEGER NOT NULL.
            statement.bindLong(15, info.unmeteredConnectionsOnly ? 1 : 0);
            statement.bindLong(16, info.retry ? 1 : 0);
            statement.bindLong(17, info.partialSupport ? 1 : 0);
            text(statement, 18, info.error);
            statement.bindLong(19, info.dateAdded);
            statement.bindLong(20, info.visibility);
            statement.bindLong(21, info.hasMetadata ? 1 : 0);
            text(statement, 22, info.userAgent);
            statement.bindLong(23, info.numFailed);
            statement.bindLong(24, info.retryAfter);
            statement.bindLong(25, info.lastModify);
            text(statement, 26, info.checksum);
        }
    }

    /** DELETE of one DownloadInfo row by id. */
    public static final class InfoDeleteAdapter extends EntityDeleteOrUpdateAdapter<DownloadInfo> {
        @Override
        protected String createQuery() {
            // The key is the id text that Converters produces, matching the form that
            // InfoInsertAdapter stores.
            return "DELETE FROM `DownloadInfo` WHERE `id` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, DownloadInfo info) {
            text(statement, 1, Converters.uuidToString(info.id));
        }

        /** Deletes info on the connection; returns the number of rows removed. */
        public int delete(SQLiteConnection connection, DownloadInfo info) {
            // handle binds the row and runs the delete, returning 0 when no row has that id.
            return handle(connection, info);
        }
    }

    /** INSERT OR REPLACE of one DownloadPiece row (RecordInsertAdapter kind 0). */
    public static final class PieceAdapter {
        private final RecordInsertAdapter adapter = new RecordInsertAdapter(0);

        /** Inserts piece on the connection; returns its row id. */
        public long insert(SQLiteConnection connection, DownloadPiece piece) {
            // The row id comes back from the adapter; the SQL and bindings live in
            // RecordInsertAdapter.
            return adapter.insertAndReturnId(connection, piece);
        }
    }

    /**
     * Shared by the adapters in this package so that a null string is bound as NULL rather than
     * passed to bindText.
     */
    static void text(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /**
     * The stored downloads, read again whenever the DownloadInfo table changes (the Downloads tab's reload,
     * ResultCallback2 kind 6); the reads run on the thread that subscribes or that Room reports the change on.
     */
    public io.reactivex.Flowable<List<DownloadInfo>> loadAll() {
        return io.reactivex.Flowable.create(emitter -> {
            // Serializing stops an invalidation on another thread from interleaving onNext with
            // the initial emission.
            final io.reactivex.FlowableEmitter<List<DownloadInfo>> serial = emitter.serialize();
            androidx.room.InvalidationTracker.Observer observer = new androidx.room.InvalidationTracker.Observer(new String[]{"DownloadInfo"}) {
                @Override
                public void onInvalidated(java.util.Set<String> tables) {
                    // Once the subscriber cancels, no further table reads are run.
                    if (!serial.isCancelled()) {
                        serial.onNext(getAllInfo());
                    }
                }
            };
            // The observer is registered before the first read, so a change made while that read
            // runs still triggers a reload.
            database.getInvalidationTracker().addObserver(observer);
            // Cancelling unregisters the observer so that the tracker stops calling into a
            // finished stream.
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            serial.onNext(getAllInfo());
        }, io.reactivex.BackpressureStrategy.LATEST);
    }
}
