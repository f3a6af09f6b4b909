package database;

import androidx.sqlite.SQLiteConnection;
import app.dao.NotificationDao;
import kotlin.jvm.functions.Function1;
import media.RecordItem;

/**
 * Write task of the notifications DAO, run on a connection by DBUtil.performBlocking: inserts (or
 * replaces) one RecordItem through the DAO's insert adapter. kind is the caller's task number; the
 * DAO only creates kind 1, the insert.
 */
public final class InsertRecordTask implements Function1 {
    public final int kind;
    public final NotificationDao dao;
    public final RecordItem item;

    public InsertRecordTask(int kind, NotificationDao dao, RecordItem item) {
        this.kind = kind;
        this.dao = dao;
        this.item = item;
    }

    @Override
    public Object invoke(Object connection) {
        this.dao.__insertAdapterOfRecordItem.insert((SQLiteConnection) connection, this.item);
        return null;
    }
}
