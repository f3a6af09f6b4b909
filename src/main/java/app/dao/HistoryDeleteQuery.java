/*
 * A Room callback that deletes the history rows whose id equals the given id, bound as the only
 * parameter. The statement is closed even if step throws, and null is returned because a delete
 * has no result.
 */
package app.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Deletes one history row (HistoryDaoImpl.deleteHistory).
 */
public final class HistoryDeleteQuery implements Function1 {
    public final int id;

    public HistoryDeleteQuery(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object connectionObj) {
        SQLiteStatement _stmt = ((SQLiteConnection) connectionObj).prepare("DELETE FROM history WHERE id = ?");
        try {
            _stmt.bindLong(1, (long) id);
            _stmt.step();
            return null;
        } finally {
            _stmt.close();
        }
    }
}
