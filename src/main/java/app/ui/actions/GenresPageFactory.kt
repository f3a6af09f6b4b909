package app.ui.actions

import paging.GenresPageDataSourceFactory
import app.util.HttpStatusUtils
import dispatch.AppDispatchers
import flow.FlowProducer
import flow.FlowResult
import flow.FlowWrapper
import com.elsator.ui.viewmodels.GenresViewModel
import function.DatabaseFunction

/**
 * Builds a paged flow for one genre. The string given to invoke goes to the data source factory
 * together with the genre.
 */
class GenresPageFactory(
    val viewModel: GenresViewModel,
    val genre: String,
) : DatabaseFunction {
    override fun invoke(value: Any?): Any {
        val x = value as String

        val y = GenresPageDataSourceFactory(
            viewModel.repository.session,
            x, genre
        )
        val r = viewModel.pagingConfig
        // One io dispatcher drives both the producer and the wrapper, and is also passed to
        // FlowResult.
        val q = HttpStatusUtils.createDispatcher(AppDispatchers.io)
        val s = FlowWrapper(
            q, FlowProducer(
                q, y
            )
        )
        return FlowResult(
            r, s, HttpStatusUtils.createDispatcher(AppDispatchers.main), q
        )
    }

}
