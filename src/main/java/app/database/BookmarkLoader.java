/*
 * Does one of two jobs, picked by kind. Kind 0 reads every BrowserBookmark row from the connection
 * it is given into a list of Bookmark. Any other kind treats its argument as a WeakReference and
 * reports whether its referent has been cleared. The same field decides how invoke casts its
 * argument, so the object passed must match the kind.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import dbutil.ColumnUtil;
import entity.Bookmark;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class BookmarkLoader implements Function1 {

    public final int kind;

    public BookmarkLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object src) {
        // Passing a connection to a loader whose kind is not 0, or a WeakReference to kind 0,
        // fails with a ClassCastException.
        switch (kind) {
        case 0: {
    final SQLiteStatement statement = ((SQLiteConnection) src).prepare("SELECT * FROM BrowserBookmark");
    try {
        final int _cursorIndexOfUrl = ColumnUtil.getColumnIndex(statement, "url");
        final int _cursorIndexOfName = ColumnUtil.getColumnIndex(statement, "name");
        final int _cursorIndexOfDateAdded = ColumnUtil.getColumnIndex(statement, "dateAdded");
        final ArrayList<Bookmark> _result = new ArrayList<Bookmark>();
        // Each row adds one Bookmark; an empty table yields an empty list, not null.
        while (statement.step()) {
            final String _tmpUrl;
            if (statement.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
            } else {
                _tmpUrl = statement.getText(_cursorIndexOfUrl);
            }
            final String _tmpName;
            if (statement.isNull(_cursorIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = statement.getText(_cursorIndexOfName);
            }
            final long _tmpDateAdded = statement.getLong(_cursorIndexOfDateAdded);
            _result.add(new Bookmark(_tmpUrl, _tmpName, _tmpDateAdded));
        }
        return _result;
    } finally {
        statement.close();
    }
        }
        default: {
            // True once the referent is gone, for example after garbage collection has cleared it.
            return ((WeakReference<?>) src).get() == null;
        }
        }
    }
}
