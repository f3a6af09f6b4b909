/*
 * Deletes bookmarks from BrowserBookmark by url on the given connection and returns the total
 * number of rows removed. One prepared statement is reused for every non-null item.
 */
package app.database

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import entity.Bookmark

class BookmarkDeleter2(
    @JvmField val database: AppDatabase,
    @JvmField val bookmarks: List<Bookmark?>?
) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int {
        var _total: Int = 0
        val items = bookmarks
        // A null list deletes nothing and yields 0.
        if (items != null) {
            val _stmt: SQLiteStatement = connection.prepare("DELETE FROM `BrowserBookmark` WHERE `url` = ?")
            _stmt.use {
                val _item_result = items
                for (_item in _item_result) {
                    if (_item != null) {
                        database.bookmarkDeletionAdapter.bind(_stmt, _item)
                        _stmt.step()
                        // Resetting lets the same statement be bound and stepped again for the
                        // next item.
                        _stmt.reset()
                        // Adds the rows changed by the delete just stepped; for example, items [a,
                        // null, b] where only a matches give 1 + 0 = 1.
                        _total = _total + getTotalChangedRows(connection)
                    }
                }
            }
        }
        return _total
    }
}
