package app.dao;

import oh.l_2;
import v5.b_2;
import v5.d_2;

/**
 * Removes every history row for one userMainId; the statement result is not returned and null
 * always comes back.
 */
public final class HistoryDeleteByUser implements l_2 {
    public final int userMainId;

    public HistoryDeleteByUser(int userMainId) {
        this.userMainId = userMainId;
    }

    @Override
    public Object invoke(Object connectionObj) {
        b_2 _connection = (b_2) connectionObj;
        String _sql = "DELETE FROM history WHERE userMainId = ?";
        d_2 _stmt = _connection.L0(_sql);
        try {
            final var _argIndex = 1;
            _stmt.j(_argIndex, (long) userMainId);
            // Stepping the statement once executes the delete; there are no rows to read.
            _stmt.I0();
        } finally {
            _stmt.close();
        }

        return null;
    }

}
