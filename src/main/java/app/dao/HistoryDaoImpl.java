/*
 * Backs the history table with Room: each method wraps its arguments in a small query or action
 * object and hands it to Room, which runs that object on a connection from the shared database.
 * Writes go through DBUtil.performBlocking as read-write transactions and checks as read-only
 * calls without a transaction, and both block the calling thread. Reads that must stay current
 * come back as a Flow or LiveData that Room re-runs whenever the history table changes. The only
 * state is the database and the insert adapter, both set when the object is created.
 */
package app.dao;

import com.elsator.data.local.EasyPlexDatabase;
import androidx.room.util.DBUtil;
import media.SerieItem;
import androidx.room.RoomDatabase;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.flow.Flow;

public final class HistoryDaoImpl implements dao.SeriesDao {

    /**
     * Typed as RoomDatabase; the constructor assigns the EasyPlexDatabase straight into it, so
     * that class must be a RoomDatabase subtype.
     */
    public final RoomDatabase database;

    public final HistoryInsertAdapter helper = new HistoryInsertAdapter();

    public HistoryDaoImpl(EasyPlexDatabase easyPlexDatabase) {
        this.database = easyPlexDatabase;
    }

    @Override
    public final LiveData getHistoryEntry(int id, String value) {
        HistoryEntryQuery historyEntryQuery = new HistoryEntryQuery(id, value);
        // The false argument keeps the query out of a transaction; while the LiveData has active
        // observers, it recomputes after each change to history.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"history"}, false, historyEntryQuery);
    }

    @Override
    public final void saveResume(SerieItem serieItem) {
        ResumeSaveAction resumeSaveAction = new ResumeSaveAction(this, serieItem);
        // The action gets this DAO along with the item; false, true asks Room for a writable
        // connection inside a transaction, so a failure rolls the write back.
        DBUtil.performBlocking(this.database, false, true, resumeSaveAction);
    }

    @Override
    public final void updateStatus(int id, String status) {
        HistoryStatusUpdate historyStatusUpdate = new HistoryStatusUpdate(status, id);
        DBUtil.performBlocking(this.database, false, true, historyStatusUpdate);
    }

    @Override
    public final void deleteHistory(int id) {
        HistoryDeleteQuery historyDeleteQuery = new HistoryDeleteQuery(id);
        DBUtil.performBlocking(this.database, false, true, historyDeleteQuery);
    }

    @Override
    public final Flow getHistory(int id) {
        String[] tables = {"history"};
        HistoryLoader historyLoader = new HistoryLoader(id);
        // Each collector runs the loader once and then again after every change to history; the id
        // is fixed when the loader is built.
        return androidx.room.coroutines.FlowUtil.createFlow(this.database, false, tables, historyLoader);
    }

    @Override
    public final boolean historyExists(int id, int userId) {
        HistoryExistsQuery historyExistsQuery = new HistoryExistsQuery(id, userId);
        // Read-only with no transaction; the block's result is cast to Boolean and unboxed, so a
        // null result would throw here.
        return ((Boolean) DBUtil.performBlocking(this.database, true, false, historyExistsQuery)).booleanValue();
    }

    @Override
    public final void updateTitle(int id, String title) {
        HistoryTitleUpdate historyTitleUpdate = new HistoryTitleUpdate(title, id);
        DBUtil.performBlocking(this.database, false, true, historyTitleUpdate);
    }

    @Override
    public final boolean historyPresent(int id, int userId) {
        HistoryPresentQuery historyPresentQuery = new HistoryPresentQuery(id, userId);
        // Same read-only call shape as historyExists, with its own query object built from the
        // same id and user id.
        return ((Boolean) DBUtil.performBlocking(this.database, true, false, historyPresentQuery)).booleanValue();
    }

    @Override
    public final void deleteHistoryByUser(int userId) {
        HistoryDeleteByUser historyDeleteByUser = new HistoryDeleteByUser(userId);
        DBUtil.performBlocking(this.database, false, true, historyDeleteByUser);
    }

    @Override
    public final Flow getHistoryItems(int id) {
        String[] tables = {"history"};
        HistoryItemLoader historyItemLoader = new HistoryItemLoader(id);
        return androidx.room.coroutines.FlowUtil.createFlow(this.database, false, tables, historyItemLoader);
    }
}
