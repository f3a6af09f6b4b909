/*
 * Two unrelated functions chosen by id. Id 0 builds a paging FlowResult for the streaming genres
 * view model, and any other id merges a new text piece into accumulated text.
 */
package app.ui.actions

import com.elsator.ui.viewmodels.StreamingGenresViewModel
import app.paging.ItemPageDataSourceFactory
import flow.FlowProducer
import flow.FlowResult
import flow.FlowWrapper
import function.DatabaseFunction
import app.util.HttpStatusUtils
import dispatch.AppDispatchers
import text.TextChecks

class GenreTextReducer(
    val target: Any,
    val id: Int,
) : DatabaseFunction {
    override fun invoke(value: Any?): Any {
        val x = when (id) {
            0 -> {
                val l = target as StreamingGenresViewModel
                val query = value as String
                val y = ItemPageDataSourceFactory(
                    query, l.repository.session
                )
                val r = l.pagingConfig
                // The one IO dispatcher q runs both the producer and its wrapper and is passed
                // again to FlowResult, while a separate main dispatcher is created alongside it.
                val q = HttpStatusUtils.createDispatcher(AppDispatchers.io)
                val s = FlowWrapper(
                    q, FlowProducer(
                        q, y
                    )
                )
                FlowResult(r, s, HttpStatusUtils.createDispatcher(AppDispatchers.main), q)
            }
            else -> {
                // The target is the accumulated text and the value is the new piece. For "ab" and
                // "abc", a passing test gives "abc" and a failing one gives "ababc"; equal lengths
                // keep the new piece.
                val x1 = target as String
                val y1 = value as String

                // Matching text keeps the longer of the two, anything else is appended
                if (TextChecks.test(y1)) {
                    if (y1.length >= x1.length) {
                        y1
                    } else x1
                } else {
                    x1 + y1
                }
            }
        }
        return x
    }
}
