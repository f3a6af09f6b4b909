/*
 * A Room connection callback that empties the notifications table with one statement. The
 * statement is closed even when step throws, and the callback returns null because a delete has no
 * result.
 */
package app.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * Deletes every stored notification (NotificationDao.deleteAll).
 */
public final class ClearAllTask implements Function1 {

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM notifications");
        try {
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
