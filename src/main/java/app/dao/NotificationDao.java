/*
 * Gives Room-backed access to the notifications table. Writes and the exists check run
 * synchronously through DBUtil.performBlocking, each with a one-shot task object, while observeAll
 * returns a Flow that emits again when that table changes.
 */
package app.dao;

import com.elsator.data.local.EasyPlexDatabase;
import database.InsertRecordTask;
import androidx.room.util.DBUtil;
import media.RecordItem;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.Flow;

public final class NotificationDao implements StreamDao2 {
    public final RoomDatabase __db;
    public final NotificationInsertAdapter __insertAdapterOfRecordItem;

    public NotificationDao(EasyPlexDatabase easyPlexDatabase) {
        this.__db = easyPlexDatabase;
        this.__insertAdapterOfRecordItem = new NotificationInsertAdapter();
    }

    @Override
    public void insert(RecordItem recordItem) {
        // The flags ask for a writable connection inside a transaction, and both delete methods
        // use the same pair.
        DBUtil.performBlocking(this.__db, false, true, new InsertRecordTask(1, this, recordItem));
    }

    @Override
    public Flow observeAll() {
        return androidx.room.coroutines.FlowUtil.createFlow(this.__db, false, new String[]{"notifications"}, new CountdownTimer());
    }

    @Override
    public boolean exists(int i) {
        // This runs read-only and outside a transaction, and the task's result is unboxed to a
        // primitive boolean.
        return ((Boolean) DBUtil.performBlocking(this.__db, true, false, new ExistsByIdTask(i))).booleanValue();
    }

    @Override
    public void deleteByKey(String str) {
        DBUtil.performBlocking(this.__db, false, true, new DeferredAction(str, 0));
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(this.__db, false, true, new ClearAllTask());
    }
}
