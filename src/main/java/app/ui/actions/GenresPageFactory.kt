/*
 * Maps a query string to LiveData of a paged list for one fixed genre, creating a new data source
 * factory from the view model's session and paging config on each call.
 */
package app.ui.actions

import paging.GenresPageDataSourceFactory
import app.util.HttpStatusUtils
import com.elsator.ui.viewmodels.GenresViewModel
import kotlin.jvm.functions.Function1

class GenresPageFactory(
    val viewModel: GenresViewModel,
    val genre: String,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        val x = value as String

        val y = GenresPageDataSourceFactory(
            viewModel.repository.session,
            x, genre
        )
        val r = viewModel.pagingConfig
        return androidx.paging.LivePagedListBuilder(y, r).build()
    }

}
