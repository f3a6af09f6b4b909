/*
 * Declares the bookmark operations. Saving one or many bookmarks, removing one and looking one up
 * by url each return an async operation, while getBookmarkQuery hands out a bookmark source.
 */
package app.database;

import async.AsyncOperation;
import entity.Bookmark;
import source.BookmarkSource;

import java.util.List;

public interface BookmarkDao {

    AsyncOperation saveBookmark(Bookmark bookmark);
    AsyncOperation saveBookmarks(List bookmarks);
    BookmarkSource getBookmarkQuery();

    AsyncOperation findBookmarkByUrl(String url);

    AsyncOperation removeBookmark(Bookmark bookmark);

}
