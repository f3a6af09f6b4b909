package persistence;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * A read on the database that a DAO hands out to be run later on a connection (e.g. through
 * DBUtil.performBlocking): the SQL and the one value bound to it. It returns the first column of
 * the first row (as text), or null when no row matches.
 */
public final class DatabaseQuery implements Function1 {
    public final String sql;
    public final long argument;

    public DatabaseQuery(String sql, long argument) {
        this.sql = sql;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        try {
            statement.bindLong(1, this.argument);
            if (statement.step() && !statement.isNull(0)) {
                return statement.getText(0);
            }
            return null;
        } finally {
            statement.close();
        }
    }
}
