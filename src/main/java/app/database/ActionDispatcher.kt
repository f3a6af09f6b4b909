/*
 * Picks one of three actions by the integer kind, using the target and payload given at
 * construction. Kind 0 inserts a download record through a static DownloadDao helper and ignores
 * the input. Kind 1 runs an adapter insert on the connection passed as input. Any other kind
 * aborts a disk cache editor while holding the cache's lock and returns Unit.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import app.dao.LocalDao
import entity.DownloadInfo
import media.DownloadEntity
import okhttp3.internal.cache.DiskLruCache

// `kind` selects which of the bundled operations this function performs.
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val dao: DownloadDao = target as DownloadDao
                val downloadInfo: DownloadInfo = payload as DownloadInfo
                return DownloadDao.insertDownloadInfo(dao, downloadInfo)
            }

            1 -> {
                val dao: LocalDao = target as LocalDao
                val entity: DownloadEntity = payload as DownloadEntity
                // The input must be an open SQLiteConnection, or the cast throws
                // ClassCastException; this branch always returns null whatever the insert does.
                dao.deleteAdapter.insert(input as SQLiteConnection, entity)
                return null
            }

            else -> {
                val cache: DiskLruCache = target as DiskLruCache
                val editor: DiskLruCache.Editor = payload as DiskLruCache.Editor
                // Abort runs under the cache object's monitor, so it cannot interleave with other
                // code that synchronizes on the same cache.
                synchronized(cache) {
                    editor.abort()
                }
                return Unit
            }
        }
    }
}
