/*
 * Wraps one delete of a DownloadInfo as a function run on a database connection: invoke passes the
 * connection and the stored item to the info DAO of the AppDatabase2 given at construction, then
 * returns null.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import entity.DownloadInfo;
import kotlin.jvm.functions.Function1;

public final class BookmarkDeleter implements Function1 {

    public final DownloadInfo item;
    public final AppDatabase2 dao;


    public BookmarkDeleter(AppDatabase2 dao,DownloadInfo item) {
        this.dao = dao;
        this.item = item;
    }


    @Override
    public final Object invoke(Object connection) {
        dao.infoDao.delete((SQLiteConnection) connection,item);
        return null;
    }
}
