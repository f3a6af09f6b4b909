/*
 * Turns a query string into LiveData of a paged list. An id of 0 uses a movie detail data source
 * factory built from the view model's session and message, with its paging config. Any other id
 * uses a HomeFragment API service request with the shared ad request config.
 */
package app.ui.actions

import function.DatabaseFunction
import details.MovieDetailDataSourceFactory
import app.util.HttpStatusUtils
import app.ui.home.HomeFragment
import com.elsator.ui.viewmodels.MovieDetailViewModel

class ContentLoader(
    val target: Any,
    val id: Int,
) : DatabaseFunction {
    /**
     * Each call builds a new LiveData, so every query gets its own paging pipeline.
     */
    override  fun invoke(value: Any?): Any {
        val x = when (id) {
            0 -> {
                val l = target as MovieDetailViewModel
                val query = value as String

                val y = MovieDetailDataSourceFactory(query, l.repository.session, l.message)
                val r = l.pagingConfig
                androidx.paging.LivePagedListBuilder(y, r).build()
            }
            else -> {
                val l = target as HomeFragment
                val query = value as String
                val y = l.apiService.createRequest(
                    query, true, false
                )
                val r = HomeFragment.adRequestConfig
                androidx.paging.LivePagedListBuilder(y, r).build()
            }
        }
        return x
    }
}
