/*
 * Maps a query string to LiveData of a paged list from a repository request made with both flags
 * false, using the view model's paging config.
 */
package app.ui.actions

import function.DatabaseFunction
import app.util.HttpStatusUtils
import com.elsator.ui.viewmodels.NetworksViewModel

class NetworksLoader(
    val viewModel: NetworksViewModel
) : DatabaseFunction {
    override fun invoke(value: Any?): Any {
        val y = value as String
        val x = viewModel.repository.createRequest(
            y, false, false
        )
        val r = viewModel.pagingConfig
        return androidx.paging.LivePagedListBuilder(x, r).build()
    }
}
