/*
 * Stores series entries in Room. Adds and removes go through an insert adapter and a delete
 * adapter that are built once per DAO, wrapped in task objects, and run by Room in a blocking
 * write transaction. The existence check runs read-only, and the series list is exposed as a flow
 * over the series table.
 */
package app.dao;

import com.elsator.data.local.EasyPlexDatabase;
import app.database.RecordInsertAdapter;
import androidx.room.util.DBUtil;
import media.MediaStub;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.Flow;

public final class SeriesDaoImpl implements dao.DownloadDao {

    public final RoomDatabase database;

    public final RecordInsertAdapter insertAdapter;

    public final SeriesDeletionAdapter deletionAdapter;

    public SeriesDaoImpl(EasyPlexDatabase easyPlexDatabase) {
        this.database = easyPlexDatabase;
        this.insertAdapter = new RecordInsertAdapter(1);
        this.deletionAdapter = new SeriesDeletionAdapter();
    }

    @Override
    public final Flow getSeries() {
        // Because only series is listed, writes to other tables never re-run the loader.
        String[] tables = {"series"};
        SeriesLoader loader = new SeriesLoader();
        return androidx.room.coroutines.FlowUtil.createFlow(this.database, false, tables, loader);
    }

    @Override
    public final boolean hasSeries(int seriesId) {
        SeriesExistsQuery seriesExistsQuery = new SeriesExistsQuery(seriesId);
        // Read-only with no transaction; the Boolean result is unboxed here.
        return ((Boolean) DBUtil.performBlocking(this.database, true, false, seriesExistsQuery)).booleanValue();
    }

    @Override
    public final void removeSeries(MediaStub mediaStub) {
        SeriesDeleteTask seriesDeleteTask = new SeriesDeleteTask(this, mediaStub);
        // Runs as a writable transaction; the task reaches this DAO's delete adapter through the
        // reference it is given.
        DBUtil.performBlocking(this.database, false, true, seriesDeleteTask);
    }

    @Override
    public final void addSeries(MediaStub mediaStub) {
        SeriesInsertTask seriesInsertTask = new SeriesInsertTask(this, mediaStub);
        DBUtil.performBlocking(this.database, false, true, seriesInsertTask);
    }
}
