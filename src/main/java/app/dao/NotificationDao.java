package app.dao;

import com.elsator.data.local.EasyPlexDatabase;
import database.InsertRecordTask;
import l2.a_2;
import media.RecordItem;
import n5.x_2;
import qf.k_2;

/**
 * Each write or query runs through a_2 against __db with a task object; the boolean pair passed to
 * a_2.p differs between the read in existsById and the writes.
 */
public final class NotificationDao implements AppDatabase2 {
    public final x_2 __db;
    public final NotificationInsertAdapter __insertAdapterOfRecordItem;

    public NotificationDao(EasyPlexDatabase easyPlexDatabase) {
        this.__db = easyPlexDatabase;
        this.__insertAdapterOfRecordItem = new NotificationInsertAdapter();
    }

    @Override
    public void insert(RecordItem recordItem) {
        a_2.p(this.__db, false, true, new InsertRecordTask(1, this, recordItem));
    }

    @Override
    public k_2 getNotifications() {
        // The table name array lists what this result depends on, so changes to "notifications"
        // are what it reacts to.
        return a_2.g(this.__db, false, new String[]{"notifications"}, new CountdownTimer());
    }

    @Override
    public boolean existsById(int i) {
        // The task result is cast to Boolean and unboxed, so a null result would throw here.
        return ((Boolean) a_2.p(this.__db, true, false, new ExistsByIdTask(i))).booleanValue();
    }

    @Override
    public void deleteByKey(String str) {
        a_2.p(this.__db, false, true, new DeferredAction(str, 0));
    }

    @Override
    public void clearAll() {
        a_2.p(this.__db, false, true, new ClearAllTask());
    }
}
