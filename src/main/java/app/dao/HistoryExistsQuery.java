/*
 * Answers whether a history row exists with the given id under the given profile value, as a
 * Boolean returned from invoke on a caller-supplied connection.
 */
package app.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class HistoryExistsQuery implements Function1 {
    public final int historyId;
    public final int userProfileId;

    public HistoryExistsQuery(int historyId, int userProfileId) {
        this.historyId = historyId;
        this.userProfileId = userProfileId;
    }

    @Override
    public Object invoke(Object connectionObj) {
        SQLiteConnection _connection = (SQLiteConnection) connectionObj;
        // userprofile_history is bound as a number through bindLong, and both placeholders are
        // filled by position, 1 then 2.
        String _sql = "SELECT * FROM history WHERE id=? AND userprofile_history = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            var _argIndex = 1;
            _stmt.bindLong(_argIndex, (long) historyId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, (long) userProfileId);
            boolean _result;
            // Only the first step matters: true when at least one row matches, false when none do,
            // with the statement closed in finally either way.
            if (_stmt.step()) {
                // A matching row counts (its first column, user_deviceId, is one that no saver fills).
                final int _tmp = (int) (_stmt.getLong(0));
                _result = true;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _stmt.close();
        }

    }

}
