/*
 * Wraps one bookmark insert as a function run on a connection: invoke casts its argument to
 * SQLiteConnection, hands it with the bookmark to the bookmark DAO of the given AppDatabase, and
 * returns that insert's result.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import entity.Bookmark;
import kotlin.jvm.functions.Function1;

public final class BookmarkInsertion implements Function1 {

    public final Bookmark bookmark;
    public final AppDatabase dao;

    public BookmarkInsertion(AppDatabase dao,Bookmark bookmark) {
        this.dao=dao;
        this.bookmark = bookmark;
    }

    @Override
    public final Object invoke(Object connection) {
       return dao.bookmarkDao.insert((SQLiteConnection) connection,bookmark);

    }
}
