/*
 * Reads one resume row by title id as a Room query block. ResumeDaoImpl.findById hands it to the
 * invalidation tracker's LiveData, which runs invoke on a connection each time the resume table
 * changes. invoke copies each column into a ProgressInfo and turns SQL NULL into a null String or
 * Integer.
 */
package dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import api.model.ProgressInfo;
import kotlin.jvm.functions.Function1;

// Reads the resume row of a title (its tmdb id), or null when there is none.
public final class ResumeByIdQuery implements Function1<SQLiteConnection, ProgressInfo> {
    public final int id;

    public ResumeByIdQuery(int id) {
        this.id = id;
    }

    @Override
    public ProgressInfo invoke(SQLiteConnection connection) {
        // tmdb is a TEXT column while id is bound as a number; SQLite applies the column's text
        // affinity to the bound value, so id 550 matches a row whose tmdb is "550".
        SQLiteStatement stmt = connection.prepare("SELECT * FROM resume WHERE tmdb=?");
        try {
            stmt.bindLong(1, id);
            // With no row, the LiveData gets null. Rows of several profiles may share a tmdb, and
            // only the first one the query yields is read.
            if (!stmt.step()) {
                return null;
            }
            ProgressInfo result = new ProgressInfo(text(stmt, "tmdb"));
            result.setUserResumeId((int) stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userResumeId")));
            result.setUserMainId((int) stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userMainId")));
            result.setUserprofileHistory(text(stmt, "userprofile_history"));
            result.setUserprofileResume(text(stmt, "userprofile_resume"));
            result.setDeviceId(text(stmt, "deviceId"));
            result.setResumeWindow(integer(stmt, "resumeWindow"));
            result.setResumePosition(integer(stmt, "resumePosition"));
            result.setMovieDuration(integer(stmt, "movieDuration"));
            result.setType(text(stmt, "type"));
            return result;
        } finally {
            stmt.close();
        }
    }

    private static String text(SQLiteStatement stmt, String column) {
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, column);
        return stmt.isNull(index) ? null : stmt.getText(index);
    }

    private static Integer integer(SQLiteStatement stmt, String column) {
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, column);
        return stmt.isNull(index) ? null : (int) stmt.getLong(index);
    }
}
