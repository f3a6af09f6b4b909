/*
 * Asks SQLite whether a history row matches both an id and a user id. It runs on a connection
 * handed to invoke and returns a boxed Boolean. The statement is prepared, bound, stepped once and
 * always closed.
 */
package app.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Whether a title is in the history of one account (HistoryDaoImpl.historyPresent).
 */
public final class HistoryPresentQuery implements Function1 {
    public final int id;
    public final int userId;

    public HistoryPresentQuery(int id, int userId) {
        this.id = id;
        this.userId = userId;
    }

    @Override
    public Object invoke(Object connectionObj) {
        SQLiteStatement _stmt = ((SQLiteConnection) connectionObj).prepare("SELECT EXISTS(SELECT * FROM history WHERE id = ? AND userMainId = ?)");
        try {
            _stmt.bindLong(1, (long) id);
            _stmt.bindLong(2, (long) userId);
            // EXISTS always yields one row holding 0 or 1; if step finds no row, the result is
            // false rather than an error.
            return _stmt.step() && _stmt.getLong(0) != 0;
        } finally {
            _stmt.close();
        }
    }
}
