package dbutil;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * The name the download-manager readers (app.database.*) use for Room's column lookup: the index
 * of a named column in a prepared statement's result (SQLiteStatementUtil.getColumnIndexOrThrow,
 * so a column the table lacks fails at once instead of reading a wrong one).
 */
public final class ColumnUtil {

    private ColumnUtil() {
    }

    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
