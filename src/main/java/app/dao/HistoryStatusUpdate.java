/*
 * Writes a new status into the history row with the given id, on a connection handed to invoke.
 * The statement is prepared, bound, stepped once and closed in finally, and invoke returns null.
 */
package app.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Sets the status of one history row (HistoryDaoImpl.updateStatus).
 */
public final class HistoryStatusUpdate implements Function1 {
    public final String status;
    public final int id;

    public HistoryStatusUpdate(String status, int id) {
        this.status = status;
        this.id = id;
    }

    @Override
    public Object invoke(Object connectionObj) {
        SQLiteStatement _stmt = ((SQLiteConnection) connectionObj).prepare("UPDATE history SET status = ? WHERE id = ?");
        try {
            // A null status is stored as SQL NULL; bindText is not handed null.
            if (status == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, status);
            }
            _stmt.bindLong(2, (long) id);
            // One step runs the UPDATE; an id matching no row changes nothing and raises no error.
            _stmt.step();
            return null;
        } finally {
            // Closing in finally releases the statement even when a bind or the step throws.
            _stmt.close();
        }
    }
}
