/*
 * Implements the resume DAO on the database. Writes go through DBUtil.performBlocking as
 * non-read-only calls inside a transaction. Reads return LiveData that the invalidation tracker
 * re-queries after the resume table is written, including by insert and deleteAll here.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;

import api.model.ProgressInfo;
import app.dao.ResumeByTmdbQuery;
import app.dao.ResumeDao;
import com.elsator.data.local.EasyPlexDatabase;

/**
 * Room-style DAO for the "resume" table (the one EasyPlexDatabase hands out from getNotificationDao()).
 */
public final class ResumeDaoImpl implements ResumeDao {

    public final RoomDatabase database;

    public final ResumeInsertAdapter insertAdapter;

    public ResumeDaoImpl(EasyPlexDatabase easyPlexDatabase) {
        this.database = easyPlexDatabase;
        // A single adapter is reused for every insert call.
        this.insertAdapter = new ResumeInsertAdapter();
    }

    @Override
    public final void insert(ProgressInfo progressInfo) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            insertAdapter.insert(connection, progressInfo);
            return null;
        });
    }

    @Override
    public final void deleteAll() {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // Removes the rows of every profile and title at once, so findById afterwards yields
            // null.
            SQLite.execSQL(connection, "DELETE FROM resume");
            return null;
        });
    }

    @Override
    public final LiveData findByTmdbAndProfile(int tmdb, int userprofile_resume) {
        // Re-runs the query whenever the "resume" table is invalidated.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"resume"}, false, new ResumeByTmdbQuery(tmdb, userprofile_resume));
    }

    @Override
    public final LiveData findById(int id) {
        // Looks a title up by tmdb alone, across profiles, unlike findByTmdbAndProfile.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"resume"}, false, new ResumeByIdQuery(id));
    }
}
