package com.elsator.ui.search

import functions.DatabaseFunction
import androidx.paging.PagedList
import queries.ApiMoviesTvShowsQuery

class SearchPagerFactory(private val holder: DiscoverStyleAdapter.MainViewHolder) : DatabaseFunction {

    /**
     * The argument must be the query String, or the cast throws. Pages are fetched on the io
     * executor and delivered on the main executor.
     */
    override fun invoke(o: Any?): Any? {
        val query = o as String
        val itemManager = holder.`this$0`.itemManager
        val source = ApiMoviesTvShowsQuery(query, itemManager.mediaService)
        val config: PagedList.Config = holder.pagingConfig
        return androidx.paging.LivePagedListBuilder(source, config).build()
    }
}
