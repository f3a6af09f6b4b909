/*
 * Looks up one bookmark by its exact url on a connection that is passed in when invoke runs, so
 * the database layer can run it as a function object. The query text is fixed and only the url is
 * bound. The first matching row is mapped into a Bookmark, or null is returned when no row
 * matches.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import dbutil.ColumnUtil;
import entity.Bookmark;
import kotlin.jvm.functions.Function1;

public final class BookmarkByUrlQuery implements Function1 {

    public final String url;

    public BookmarkByUrlQuery(String url) {
        this.url = url;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM BrowserBookmark WHERE url = ?");
        try {
            // A null url is bound as SQL NULL, and url = NULL is never true in SQL, so the lookup
            // then finds no row and returns null.
            if (url == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, url);
            }
            int _cursorIndexOfUrl = ColumnUtil.getColumnIndex(statement, "url");
            int _cursorIndexOfName = ColumnUtil.getColumnIndex(statement, "name");
            int _cursorIndexOfDateAdded = ColumnUtil.getColumnIndex(statement, "dateAdded");
            Bookmark _result = null;
            // Only the first row is read; if several rows share the url, the rest are ignored.
            if (statement.step()) {
                String _tmpUrl;
                if (statement.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = statement.getText(_cursorIndexOfUrl);
                }
                String _tmpName;
                if (statement.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = statement.getText(_cursorIndexOfName);
                }
                long _tmpDateAdded = statement.getLong(_cursorIndexOfDateAdded);
                _result = new Bookmark(_tmpUrl, _tmpName, _tmpDateAdded);
            }
            return _result;
        } finally {
            statement.close();
        }
    }
}
