/*
 * Checks the notifications table for a row whose imdb column equals the given int. It runs as a
 * function applied to an SQLiteConnection and returns a Boolean.
 */
package app.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class NotificationExistsQuery implements Function1 {
    public final int imdbId;

    public NotificationExistsQuery(int imdbId) {
        this.imdbId = imdbId;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM notifications WHERE imdb=?");
        try {
            statement.bindLong(1, this.imdbId);
            boolean exists = false;
            if (statement.step()) {
                // Only the first matching row counts, and it yields true only when its first
                // column is nonzero; a matching row whose first column is 0 yields false.
                if ((((int) statement.getLong(0)) != 0 ? 1 : 0) != 0) {
                    exists = true;
                }
            }
            Boolean valueOf = Boolean.valueOf(exists);
            statement.close();
            return valueOf;
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
    }
}
