/*
 * Inserts or replaces one bookmark row and returns its rowid, or -1 when the statement changed no
 * rows. The rowid is read with a second query on the same connection right after the insert.
 */
package app.database

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import entity.Bookmark

class BookmarkInserter(
    @JvmField val database: AppDatabase,
    @JvmField val bookmark: Bookmark
) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long {
        val _stmt: SQLiteStatement =
            connection.prepare("INSERT OR REPLACE INTO `BrowserBookmark` (`url`,`name`,`dateAdded`) VALUES (?,?,?)")
        // The use block closes the insert statement after its single step.
        _stmt.use {
            database.bookmarkInsertionAdapter.bind(_stmt, bookmark)
            _stmt.step()
        }
        val _result: Long
        // The change count is checked before any further statement runs, because it reflects only
        // the most recent insert on this connection.
        if (getTotalChangedRows(connection) == 0) {
            _result = -1L
        } else {
            // last_insert_rowid is per connection, so it must run here before anything else
            // inserts on the same connection.
            val _stmt_1: SQLiteStatement = connection.prepare("SELECT last_insert_rowid()")
            _result = _stmt_1.use {
                _stmt_1.step()
                _stmt_1.getLong(0)
            }
        }
        return _result
    }
}
