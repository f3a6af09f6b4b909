package com.elsator.ui.search

import dispatchers.AppDispatchers
import flows.MutableFlow
import functions.DatabaseFunction
import paging.ContentItem
import paging.FlowResult
import paging.FlowWrapper
import paging.SourceProvider
import queries.ApiMoviesTvShowsQuery
import tasks.TaskExecutors

class SearchPagerFactory(private val holder: DiscoverStyleAdapter.MainViewHolder) : DatabaseFunction {

    /**
     * Turns a query string into a paged result. It builds an ApiMoviesTvShowsQuery source over the
     * item manager's media service and wraps it in a SourceProvider and FlowWrapper on an
     * io-executor dispatcher. It returns a FlowResult with the holder's paging config, a
     * main-executor dispatcher and that io dispatcher. Each call builds a fresh source, so no
     * state carries over between queries.
     */
    override fun invoke(o: Any?): Any? {
        // A null or non-String argument throws at this cast.
        val query = o as String
        val itemManager = holder.`this$0`.itemManager
        val source = ApiMoviesTvShowsQuery(query, itemManager.mediaService)
        val config: ContentItem.Config = holder.pagingConfig
        val fetchDispatcher: MutableFlow = AppDispatchers.from(TaskExecutors.ioExecutor)
        val factory = FlowWrapper(fetchDispatcher, SourceProvider(fetchDispatcher, source))
        return FlowResult(config, factory, AppDispatchers.from(TaskExecutors.mainExecutor), fetchDispatcher)
    }
}
