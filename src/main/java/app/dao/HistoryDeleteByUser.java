/*
 * Deletes every history row whose userMainId equals the value fixed at construction, running on
 * the SQLiteConnection that the caller passes to invoke and returning null.
 */
package app.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class HistoryDeleteByUser implements Function1 {
    public final int userMainId;

    public HistoryDeleteByUser(int userMainId) {
        this.userMainId = userMainId;
    }

    @Override
    public Object invoke(Object connectionObj) {
        SQLiteConnection _connection = (SQLiteConnection) connectionObj;
        String _sql = "DELETE FROM history WHERE userMainId = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final var _argIndex = 1;
            _stmt.bindLong(_argIndex, (long) userMainId);
            // One step runs the whole DELETE, and the finally closes the statement even when
            // binding or stepping throws.
            _stmt.step();
        } finally {
            _stmt.close();
        }

        return null;
    }

}
