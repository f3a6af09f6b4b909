package app.dao;

import oh.l_2;
import v5.b_2;
import v5.d_2;

public final class HistoryExistsQuery implements l_2 {
    public final int historyId;
    public final int userProfileId;

    public HistoryExistsQuery(int historyId, int userProfileId) {
        this.historyId = historyId;
        this.userProfileId = userProfileId;
    }

    @Override
    public Object invoke(Object connectionObj) {
        b_2 _connection = (b_2) connectionObj;
        // Binding is 1-based: id goes to slot 1, the profile to slot 2.
        String _sql = "SELECT * FROM history WHERE id=? AND userprofile_history = ?";
        d_2 _stmt = _connection.L0(_sql);
        try {
            var _argIndex = 1;
            _stmt.j(_argIndex, (long) historyId);
            _argIndex = 2;
            _stmt.j(_argIndex, (long) userProfileId);
            boolean _result;
            // No row yields false rather than an error.
            if (_stmt.I0()) {
                // A matching row counts only when its first column is non-zero.
                final int _tmp = (int) (_stmt.getLong(0));
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _stmt.close();
        }

    }

}
