package app.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import entity.UserAgent;

/**
 * The user-agent DAO of the download database under the name ItemSource (kind 0) uses: its
 * insertion adapter binds a UserAgent into "INSERT OR REPLACE INTO UserAgent" (ItemSource kind 0
 * runs it for several user agents on one connection).
 */
public final class StreamingItemClickListener {
    public final RoomDatabase database;
    public final InsertionAdapter userAgentInsertionAdapter = new InsertionAdapter();

    public StreamingItemClickListener(RoomDatabase database) {
        this.database = database;
    }

    /** Binds id (0 = new row), userAgent and readOnly. */
    public static final class InsertionAdapter extends EntityInsertAdapter<UserAgent> {
        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `UserAgent` (`id`,`userAgent`,`readOnly`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public void bind(SQLiteStatement statement, UserAgent agent) {
            statement.bindLong(1, agent.id);
            AppDatabase2.text(statement, 2, agent.userAgent);
            statement.bindLong(3, agent.readOnly ? 1 : 0);
        }
    }
}
