package com.elsator.ui.search;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.catalog.ItemManager;
import app.ui.home.HomeFragment;
import kotlin.jvm.functions.Function1;
import media.MediaTitle;
import paging.GenresPageDataSourceFactory;

/**
 * The movies of a discover card's genre (its id, the dialog's query), paged as the home lists
 * are (HomeFragment.pagedListConfig).
 */
public final class GenreMoviesFunction implements Function1<String, LiveData<PagedList<MediaTitle>>> {
    public final DiscoverStyleAdapter.MainViewHolder holder;

    public GenreMoviesFunction(DiscoverStyleAdapter.MainViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public LiveData<PagedList<MediaTitle>> invoke(String genreId) {
        ItemManager catalog = holder.adapter.presenter;
        return new LivePagedListBuilder<>(new GenresPageDataSourceFactory(catalog.session, genreId, "movie"), HomeFragment.pagedListConfig).build();
    }
}
