package app.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import async.AsyncOperation;
import entity.Bookmark;
import source.BookmarkSource;

import java.util.Collections;
import java.util.List;

/**
 * The browser bookmarks DAO (table BrowserBookmark) on a Room database: the adapters bind a
 * bookmark into the insert (BookmarkInserter) and the delete by url (BookmarkDeleter2), and
 * bookmarkDao.insert runs one insert on a connection (BookmarkInsertion). As a BookmarkDao, each
 * write and lookup is an operation that runs when subscribed.
 */
public final class AppDatabase implements BookmarkDao {
    public final RoomDatabase database;
    public final InsertionAdapter bookmarkInsertionAdapter = new InsertionAdapter();
    public final DeletionAdapter bookmarkDeletionAdapter = new DeletionAdapter();
    public final Inserter bookmarkDao = new Inserter();

    public AppDatabase(RoomDatabase database) {
        this.database = database;
    }

    /** INSERT OR REPLACE of one bookmark. */
    public static final class InsertionAdapter extends EntityInsertAdapter<Bookmark> {
        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `BrowserBookmark` (`url`,`name`,`dateAdded`) VALUES (?,?,?)";
        }

        @Override
        public void bind(SQLiteStatement statement, Bookmark bookmark) {
            AppDatabase2.text(statement, 1, bookmark.url);
            AppDatabase2.text(statement, 2, bookmark.name);
            statement.bindLong(3, bookmark.dateAdded);
        }
    }

    /** DELETE of one bookmark by url. */
    public static final class DeletionAdapter extends EntityDeleteOrUpdateAdapter<Bookmark> {
        @Override
        public String createQuery() {
            return "DELETE FROM `BrowserBookmark` WHERE `url` = ?";
        }

        @Override
        public void bind(SQLiteStatement statement, Bookmark bookmark) {
            AppDatabase2.text(statement, 1, bookmark.url);
        }
    }

    /** Runs one bookmark insert on a connection; returns the new row id, or -1 when nothing changed. */
    public final class Inserter {
        public long insert(SQLiteConnection connection, Bookmark bookmark) {
            return new BookmarkInserter(AppDatabase.this, bookmark).invoke(connection);
        }
    }

    @Override
    public AsyncOperation saveBookmark(Bookmark bookmark) {
        return new AsyncOperation(() -> DBUtil.performBlocking(this.database, false, true, new BookmarkInsertion(this, bookmark)));
    }

    @Override
    public AsyncOperation saveBookmarks(List bookmarks) {
        return new AsyncOperation(() -> DBUtil.performBlocking(this.database, false, true, connection -> {
            for (Object bookmark : bookmarks) {
                this.bookmarkInsertionAdapter.insert(connection, (Bookmark) bookmark);
            }
            return bookmarks.size();
        }));
    }

    @Override
    public BookmarkSource getBookmarkQuery() {
        return new BookmarkSource(() -> (List<Bookmark>) DBUtil.performBlocking(this.database, true, false, new BookmarkLoader(0)));
    }

    /** The bookmark with this url; a missing one ends the operation with an error (no value). */
    @Override
    public AsyncOperation findBookmarkByUrl(String url) {
        return new AsyncOperation(() -> DBUtil.performBlocking(this.database, true, false, new BookmarkByUrlQuery(url)));
    }

    /** Deletes the bookmark (by url); the result is the number of rows removed. */
    @Override
    public AsyncOperation removeBookmark(Bookmark bookmark) {
        return new AsyncOperation(() -> DBUtil.performBlocking(this.database, false, true,
                new BookmarkDeleter2(this, Collections.singletonList(bookmark))));
    }

    /** Inserts one bookmark (the name the browser's add-bookmark step calls, TaskCallback's apply): as saveBookmark. */
    public AsyncOperation insert(Bookmark bookmark) {
        return saveBookmark(bookmark);
    }

    /** Deletes the bookmarks (by url; the name the bookmark dialog's delete calls); the result is the number of rows removed. */
    public AsyncOperation delete(List<Bookmark> bookmarks) {
        return new AsyncOperation(() -> DBUtil.performBlocking(this.database, false, true, new BookmarkDeleter2(this, bookmarks)));
    }
}
