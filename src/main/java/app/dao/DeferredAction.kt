/*
 * Runs one of three jobs picked by kind, with target captured at construction and input supplied
 * per call: kind 0 deletes notifications rows whose imdb equals target, kind 1 builds a paged
 * LiveData list for a query, and any other kind initialises a RoomDatabase with a configuration.
 */
package app.dao

import com.elsator.ui.viewmodels.GenresViewModel
import pagingsource.SourceFactory

class DeferredAction(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val connection = input as androidx.sqlite.SQLiteConnection
                val statement = connection.prepare("DELETE FROM notifications WHERE imdb = ?")
                try {
                    val value = target as String?
                    if (value == null) statement.bindNull(1) else statement.bindText(1, value)
                    // A null target binds NULL, and imdb = NULL is never true in SQL, so such a
                    // call deletes nothing.
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            1 -> {
                val target = target as GenresViewModel
                val query = input as String
                val itemManager = target.repository
                val pagingSourceFactory = SourceFactory(query, itemManager.session)
                androidx.paging.LivePagedListBuilder(pagingSourceFactory, target.pagingConfig).build()
            }
            else -> {
                val target = target as androidx.room.RoomDatabase
                val config = input as androidx.room.DatabaseConfiguration
                target.init(config)
            }
        }
    }
}
