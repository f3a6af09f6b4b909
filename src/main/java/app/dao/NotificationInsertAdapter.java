/*
 * Writes RecordItem objects into the notifications table: createQuery supplies an INSERT OR
 * REPLACE statement with eight placeholders, and bind fills them from one item's fields in column
 * order.
 */
package app.dao;

import androidx.room.EntityInsertAdapter;
import java.util.Date;
import media.RecordItem;
import androidx.sqlite.SQLiteStatement;

public final class NotificationInsertAdapter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // Under SQLite's OR REPLACE, a new row that conflicts with an existing one on a uniqueness
        // constraint deletes the old row before inserting.
        return "INSERT OR REPLACE INTO `notifications` (`notificationId`,`title`,`backdrop`,`overview`,`timestamp`,`type`,`link`,`imdb`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        Long l;
        RecordItem recordItem = (RecordItem) obj;
        // Positions are 1-based and follow the column list in createQuery: rank goes to
        // notificationId, label to title, and so on through source to imdb.
        statement.bindLong(1, recordItem.rank);
        String str = recordItem.label;
        // Each absent String binds NULL, so the column stores SQL NULL rather than empty text.
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, str);
        }
        String str2 = recordItem.detail;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, str2);
        }
        String str3 = recordItem.extra;
        if (str3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, str3);
        }
        // The date is stored as epoch milliseconds from getTime; for example, a Date 1.5 seconds
        // after the epoch binds 1500, and a null date binds NULL rather than 0.
        Date date = recordItem.createdDate;
        if (date == null) {
            l = null;
        } else {
            l = Long.valueOf(date.getTime());
        }
        if (l != null) {
            statement.bindLong(5, l.longValue());
        } else {
            statement.bindNull(5);
        }
        String str4 = recordItem.note;
        if (str4 == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, str4);
        }
        String str5 = recordItem.tag;
        if (str5 == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, str5);
        }
        String str6 = recordItem.source;
        if (str6 == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, str6);
        }
    }
}
