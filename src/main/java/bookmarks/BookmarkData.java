package bookmarks;

import entity.Bookmark;

/** A bookmark as a row of the download browser's bookmarks list shows it (the stored row's values). */
public class BookmarkData extends Bookmark {

    public BookmarkData(Bookmark bookmark) {
        super(bookmark.url, bookmark.name, bookmark.dateAdded);
    }
}
