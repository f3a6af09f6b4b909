/*
 * Supplies the statement text and the binding of one ProgressInfo for Room's EntityInsertAdapter,
 * which ResumeDaoImpl.insert runs inside a write transaction.
 */
package dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import api.model.ProgressInfo;

// Writes a resume point into the resume table, replacing the row of the same title and profile.
public final class ResumeInsertAdapter extends EntityInsertAdapter<ProgressInfo> {

    @Override
    protected String createQuery() {
        // The row key is (tmdb, userprofile_resume), so saving tmdb "550" for profile "3" twice
        // leaves one row with the later values. A null profile never replaces another row, because
        // SQLite treats NULLs in the key as distinct.
        return "INSERT OR REPLACE INTO `resume` (`userResumeId`,`userMainId`,`userprofile_history`,`userprofile_resume`,`tmdb`,`deviceId`,`resumeWindow`,`resumePosition`,`movieDuration`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, ProgressInfo entity) {
        statement.bindLong(1, entity.getUserResumeId());
        statement.bindLong(2, entity.getUserMainId());
        bindText(statement, 3, entity.getUserprofileHistory());
        bindText(statement, 4, entity.getUserprofileResume());
        // A null tmdb is bound as NULL. The column is NOT NULL with no default, so the insert
        // aborts.
        bindText(statement, 5, entity.getTmdb());
        bindText(statement, 6, entity.getDeviceId());
        bindInteger(statement, 7, entity.getResumeWindow());
        bindInteger(statement, 8, entity.getResumePosition());
        bindInteger(statement, 9, entity.getMovieDuration());
        bindText(statement, 10, entity.getType());
    }

    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    private static void bindInteger(SQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }
}
