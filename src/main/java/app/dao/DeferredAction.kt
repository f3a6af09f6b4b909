package app.dao

import com.elsator.ui.viewmodels.GenresViewModel
import pagingsource.SourceFactory

/**
 * Dispatches on kind, using target as the argument each branch needs; a target of the wrong type
 * makes the cast fail.
 */
class DeferredAction(@JvmField val target: Any?, @JvmField val kind: Int) : oh.l_2 {
    override fun invoke(input: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val connection = input as v5.b_2
                // The parameter is bound explicitly as null when target is null, which matches no
                // rows since SQL null never equals a value.
                val statement = connection.L0("DELETE FROM notifications WHERE imdb = ?")
                try {
                    val value = target as String?
                    if (value == null) statement.k(1) else statement.u(1, value)
                    // A single step runs the delete; the statement returns no rows.
                    statement.I0()
                } finally {
                    statement.close()
                }
                null
            }
            1 -> {
                val target = target as GenresViewModel
                val query = input as String
                val itemManager = target.itemManager
                val pagingSourceFactory = SourceFactory(query, itemManager.session)
                // Two dispatchers are built, one for requests and one for the main side, and both
                // are passed to the pager.
                val requestDispatcher = ac.c_2.a(q.c_2.d)
                val pagingSource = z4.t0_2(requestDispatcher, z4.l_2(requestDispatcher, pagingSourceFactory))
                val mainDispatcher = ac.c_2.a(q.c_2.c)
                z4.v_2(target.pagingConfig, pagingSource, mainDispatcher, requestDispatcher)
            }
            else -> {
                // Default branch forwards the input config to the target unchanged.
                val target = target as n5.x_2
                val config = input as n5.b_2
                target.f(config)
            }
        }
    }
}
