package app.ui.actions

import flow.FlowProducer
import flow.FlowResult
import flow.FlowWrapper
import function.DatabaseFunction
import app.util.HttpStatusUtils
import dispatch.AppDispatchers
import com.elsator.ui.viewmodels.NetworksViewModel

class NetworksLoader(
    val viewModel: NetworksViewModel
) : DatabaseFunction {
    /**
     * The value must be a String or the cast throws. The repository builds the request with both
     * flags false.
     */
    override fun invoke(value: Any?): Any {
        val y = value as String
        val x = viewModel.repository.createRequest(
            y, false, false
        )
        val r = viewModel.pagingConfig
        val q = HttpStatusUtils.createDispatcher(AppDispatchers.io)
        val s = FlowWrapper(
            q, FlowProducer(
                q, x
            )
        )
        return FlowResult(
            r, s, HttpStatusUtils.createDispatcher(AppDispatchers.main), q
        )
    }
}
