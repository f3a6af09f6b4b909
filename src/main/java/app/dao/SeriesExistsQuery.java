/*
 * Answers, as a Boolean, whether the series table has a row with the given id when Room invokes it
 * with a connection.
 */
package app.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class SeriesExistsQuery implements Function1 {

    public final int id;

    public SeriesExistsQuery(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection connection = (SQLiteConnection) obj;
            SQLiteStatement statement = connection.prepare("SELECT EXISTS(SELECT * FROM series WHERE id = ?)");
            try {
                // Placeholder indices start at 1; the int id widens to long for binding.
                statement.bindLong(1, this.id);
                boolean exists = false;
                // EXISTS yields one row holding 0 or 1: with id 7 present the row holds 1 and the
                // result is true, while a 0 or no row at all leaves false.
                if (statement.step() && ((int) statement.getLong(0)) != 0) {
                    exists = true;
                }
                return Boolean.valueOf(exists);
            } finally {
                // Closed on both the return path and the exception path.
                statement.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
