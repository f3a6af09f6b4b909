/*
 * Looks up a history row by id and type and maps it through HistoryItemLoader.readRow. It gives
 * null when no row matches.
 */
package app.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Reads the history row of one title of one type (HistoryDaoImpl.getHistoryEntry: "1" a series, "anime" an anime), or null.
 */
public final class HistoryEntryQuery implements Function1 {
    public final int id;
    public final String profile;

    public HistoryEntryQuery(int id, String profile) {
        this.id = id;
        this.profile = profile;
    }

    @Override
    public Object invoke(Object connectionObj) {
        SQLiteStatement _stmt = ((SQLiteConnection) connectionObj).prepare("SELECT * FROM history WHERE id=? AND type_history = ?");
        try {
            _stmt.bindLong(1, (long) id);
            // A null type binds SQL NULL, and in SQL "type_history = NULL" never matches, so a
            // null type always gives null.
            if (profile == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindText(2, profile);
            }
            // Only the first matching row is read; readRow is called only after step has returned
            // true, so the statement is on a row.
            return _stmt.step() ? HistoryItemLoader.readRow(_stmt) : null;
        } finally {
            _stmt.close();
        }
    }
}
