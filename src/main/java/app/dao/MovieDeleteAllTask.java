/*
 * Removes every row of the movies table with one statement when Room invokes it with a connection,
 * and returns null because there is no result to hand back.
 */
package app.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class MovieDeleteAllTask implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection connection = (SQLiteConnection) obj;
            SQLiteStatement statement = connection.prepare("DELETE FROM movies");
            try {
                // One step runs the DELETE; it yields no rows to read.
                statement.step();
            } finally {
                // Runs even if step throws, so the statement never stays open.
                statement.close();
            }
            return null;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through the unchecked helper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets callers write throw sneakyThrow(...), which satisfies the
        // compiler's return check although this line always throws first.
        throw (T) thrown;
    }
}
