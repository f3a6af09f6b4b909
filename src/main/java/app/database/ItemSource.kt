/*
 * Performs one of two operations chosen by kind. Kind 0 writes an array of user agents into the
 * UserAgent table on the given connection through one reused insert-or-replace statement. Any
 * other kind builds paged LiveData of playlist details for a query. It combines the repository's
 * session and profile with a playlist id carried in extra. Target, extra and input are cast to
 * each branch's types.
 */
package app.database

import androidx.paging.toLiveData
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import data.AppRepository
import data.PlaylistDetailsViewModel
import entity.UserAgent
import java.io.Serializable
import playlist.PlaylistDetailsRequest

// `kind` selects which of the bundled operations this function performs.
class ItemSource(
    @JvmField val target: Any?,
    @JvmField val extra: Serializable?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val dao: StreamingItemClickListener = target as StreamingItemClickListener
                // In this branch, extra must be an array of UserAgent; the unchecked cast is not
                // verified element by element.
                @Suppress("UNCHECKED_CAST")
                val userAgents: Array<UserAgent?> = extra as Array<UserAgent?>
                val connection: SQLiteConnection = input as SQLiteConnection
                val insertAdapter = dao.userAgentInsertionAdapter
                val _stmt: SQLiteStatement = connection.prepare(
                    "INSERT OR REPLACE INTO `UserAgent` (`id`,`userAgent`,`readOnly`) VALUES (nullif(?, 0),?,?)"
                )
                _stmt.use {
                    for (entity in userAgents) {
                        // Null entries are skipped. Resetting after each step readies the
                        // statement for the next binding, and use closes it once the loop ends.
                        if (entity != null) {
                            insertAdapter.bind(_stmt, entity)
                            _stmt.step()
                            _stmt.reset()
                        }
                    }
                }
                // The insert branch always returns null, with no count or row ids.
                return null
            }

            else -> {
                val viewModel: PlaylistDetailsViewModel = target as PlaylistDetailsViewModel
                // In this branch, extra carries the playlist id as a String. It is passed to the
                // request together with the repository's profile.
                val playlistId: String = extra as String
                val query: String = input as String
                val repository: AppRepository = viewModel.repository
                val request = PlaylistDetailsRequest(query, repository.session, playlistId, repository.profile)
                return request.toLiveData(viewModel.config)
            }
        }
    }
}
