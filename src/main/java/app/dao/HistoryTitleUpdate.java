/*
 * Writes a new title into the title_history column of the history row with the given id, on a
 * connection handed to invoke. It prepares, binds, steps once and closes in finally, and returns
 * null.
 */
package app.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Sets the title of one history row (HistoryDaoImpl.updateTitle).
 */
public final class HistoryTitleUpdate implements Function1 {
    public final String title;
    public final int id;

    public HistoryTitleUpdate(String title, int id) {
        this.title = title;
        this.id = id;
    }

    @Override
    public Object invoke(Object connectionObj) {
        SQLiteStatement _stmt = ((SQLiteConnection) connectionObj).prepare("UPDATE history SET title_history = ? WHERE id = ?");
        try {
            // A null title becomes SQL NULL in title_history instead of reaching bindText.
            if (title == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, title);
            }
            _stmt.bindLong(2, (long) id);
            // A single step executes the UPDATE; an unknown id updates zero rows without failing.
            _stmt.step();
            return null;
        } finally {
            _stmt.close();
        }
    }
}
