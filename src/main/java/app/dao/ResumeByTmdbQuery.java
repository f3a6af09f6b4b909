/*
 * Loads at most one resume row matching a tmdb value and a userprofile_resume value and maps it
 * into a ProgressInfo, or yields null when nothing matches. invoke binds both values, looks up
 * every needed column by name, steps once, copies each column into the object through its
 * constructor and setters, and closes the statement afterward.
 */
package app.dao;

import androidx.room.util.SQLiteStatementUtil;
import api.model.ProgressInfo;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ResumeByTmdbQuery implements Function1 {
    public final int tmdbId;
    public final int userProfileId;

    public ResumeByTmdbQuery(int tmdbId, int userProfileId) {
        this.tmdbId = tmdbId;
        this.userProfileId = userProfileId;
    }

    /**
     * The argument must be a SQLiteConnection, or the cast throws ClassCastException.
     */
    @Override
    public Object invoke(Object connectionObj) {
        SQLiteConnection _connection = (SQLiteConnection) connectionObj;
        // tmdb and userprofile_resume are bound as integers through bindLong at positions 1 and 2.
        String _sql = "SELECT * FROM resume WHERE tmdb=? AND userprofile_resume=?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            var _argIndex = 1;
            _stmt.bindLong(_argIndex, (long) tmdbId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, (long) userProfileId);
            // Indexes are resolved by name, so the mapping holds whatever column order SELECT *
            // produces, and a column absent from the table makes this throw before any row is
            // read.
            final int _columnIndexOfUserResumeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userResumeId");
            final int _columnIndexOfUserMainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userMainId");
            // userprofile_history is read although the filter uses userprofile_resume, and both
            // are copied into the result as text.
            final int _columnIndexOfUserProfileHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userprofile_history");
            final int _columnIndexOfUserProfileResume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userprofile_resume");
            final int _columnIndexOfTmdb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tmdb");
            final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
            final int _columnIndexOfResumeWindow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resumeWindow");
            final int _columnIndexOfResumePosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resumePosition");
            final int _columnIndexOfMovieDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieDuration");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final ProgressInfo _result;
            // Only the first matching row is read, and any further matches are ignored.
            if (_stmt.step()) {
                final String _tmpTmdb;
                if (_stmt.isNull(_columnIndexOfTmdb)) {
                    _tmpTmdb = null;
                } else {
                    _tmpTmdb = _stmt.getText(_columnIndexOfTmdb);
                }
                // The tmdb text goes through the constructor, and every other field is set
                // afterward on the same object.
                _result = new ProgressInfo(_tmpTmdb);
                final int _tmpUserResumeId;
                // Integer ids are read as long and narrowed to int, which keeps only the low 32
                // bits, so 4294967297 would become 1.
                _tmpUserResumeId = (int) (_stmt.getLong(_columnIndexOfUserResumeId));
                _result.setUserResumeId(_tmpUserResumeId);
                final int _tmpUserMainId;
                _tmpUserMainId = (int) (_stmt.getLong(_columnIndexOfUserMainId));
                _result.setUserMainId(_tmpUserMainId);
                final String _tmpUserprofile_history;
                // Text columns that are NULL stay null instead of being read as text.
                if (_stmt.isNull(_columnIndexOfUserProfileHistory)) {
                    _tmpUserprofile_history = null;
                } else {
                    _tmpUserprofile_history = _stmt.getText(_columnIndexOfUserProfileHistory);
                }
                _result.setUserprofileHistory(_tmpUserprofile_history);
                final String _tmpUserprofile_resume;
                if (_stmt.isNull(_columnIndexOfUserProfileResume)) {
                    _tmpUserprofile_resume = null;
                } else {
                    _tmpUserprofile_resume = _stmt.getText(_columnIndexOfUserProfileResume);
                }
                _result.setUserprofileResume(_tmpUserprofile_resume);
                final String _tmpDeviceId;
                if (_stmt.isNull(_columnIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
                }
                _result.setDeviceId(_tmpDeviceId);
                final Integer _tmpResumeWindow;
                // Nullable numeric columns map to Integer, so NULL stays null rather than becoming
                // a number.
                if (_stmt.isNull(_columnIndexOfResumeWindow)) {
                    _tmpResumeWindow = null;
                } else {
                    _tmpResumeWindow = (int) (_stmt.getLong(_columnIndexOfResumeWindow));
                }
                _result.setResumeWindow(_tmpResumeWindow);
                final Integer _tmpResumePosition;
                if (_stmt.isNull(_columnIndexOfResumePosition)) {
                    _tmpResumePosition = null;
                } else {
                    _tmpResumePosition = (int) (_stmt.getLong(_columnIndexOfResumePosition));
                }
                _result.setResumePosition(_tmpResumePosition);
                final Integer _tmpMovieDuration;
                if (_stmt.isNull(_columnIndexOfMovieDuration)) {
                    _tmpMovieDuration = null;
                } else {
                    _tmpMovieDuration = (int) (_stmt.getLong(_columnIndexOfMovieDuration));
                }
                _result.setMovieDuration(_tmpMovieDuration);
                final String _tmpType;
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType);
                }
                _result.setType(_tmpType);
            } else {
                // When no row matches, the caller receives null, not an empty ProgressInfo.
                _result = null;
            }
            return _result;
        } finally {
            // Closing in finally releases the statement on success, on a missing column and on a
            // read failure alike.
            _stmt.close();
        }

    }

}
