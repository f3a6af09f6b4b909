package app.dao;

import functions.UnaryFunction;
import sqlite.Connection;
import sqlite.Statement;

/**
 * Checks for a notifications row whose imdb column equals the given value.
 */
public final class NotificationExistsQuery implements UnaryFunction {
    public final int imdbId;

    public NotificationExistsQuery(int imdbId) {
        this.imdbId = imdbId;
    }

    @Override
    public final Object invoke(Object connection) {
        Statement statement = ((Connection) connection).prepare("SELECT * FROM notifications WHERE imdb=?");
        try {
            statement.bindLong(1, this.imdbId);
            boolean exists = false;
            if (statement.step()) {
                // The result is true only when a row matches and its first column, narrowed to
                // int, is nonzero. Only the first row is read.
                if ((((int) statement.getLong(0)) != 0 ? 1 : 0) != 0) {
                    exists = true;
                }
            }
            Boolean valueOf = Boolean.valueOf(exists);
            statement.close();
            return valueOf;
        } catch (Throwable th) {
            // Closes the statement on failure as well, then rethrows the same throwable.
            statement.close();
            throw th;
        }
    }
}
