/*
 * Turns the rows of one SELECT over the notifications table into a list of RecordItem. Each
 * column's index is resolved once, before stepping, and the statement is closed in every case.
 */
package app.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;
import media.RecordItem;

/**
 * Reads all stored notifications (NotificationDao.observeAll re-runs it on each change of the
 * table). Columns map to RecordItem as NotificationInsertAdapter writes them: notificationId = rank,
 * title = label, backdrop = detail, overview = extra, timestamp = createdDate (epoch ms), type =
 * note, link = tag, imdb = source.
 */
public final class CountdownTimer implements Function1 {

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM notifications");
        try {
            // Indexes are looked up by name once, before the loop, so a missing column throws at
            // once instead of on some later row.
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notificationId");
            int title = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int backdrop = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdrop");
            int overview = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "overview");
            int timestamp = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
            int type = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int link = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "link");
            int imdb = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imdb");
            List<RecordItem> result = new ArrayList<>();
            // Each step moves to the next row; an empty table gives an empty list, never null.
            while (statement.step()) {
                RecordItem item = new RecordItem();
                // notificationId is read as a long with no null check and is narrowed to int.
                item.rank = (int) statement.getLong(id);
                item.label = text(statement, title);
                item.detail = text(statement, backdrop);
                item.extra = text(statement, overview);
                // A NULL timestamp leaves createdDate null; otherwise the stored epoch
                // milliseconds become a Date, so 0 gives the start of the epoch.
                item.createdDate = statement.isNull(timestamp) ? null : new Date(statement.getLong(timestamp));
                item.note = text(statement, type);
                item.tag = text(statement, link);
                item.source = text(statement, imdb);
                result.add(item);
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Turns SQL NULL into Java null, so getText is called only for columns that hold a value.
     */
    private static String text(SQLiteStatement statement, int column) {
        return statement.isNull(column) ? null : statement.getText(column);
    }
}
