package loader;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.ui.home.HomeFragment;
import kotlin.jvm.functions.Function1;
import media.MediaTitle;
import paging.GenresPageDataSourceFactory;
import ui.genre.GenresAdapter;

/**
 * The movies of a picked genre tile (its id, the dialog's query), paged as the home lists are
 * (HomeFragment.pagedListConfig).
 */
public final class GenreMoviesLoader implements Function1<String, LiveData<PagedList<MediaTitle>>> {
    public final GenresAdapter adapter;

    public GenreMoviesLoader(GenresAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public LiveData<PagedList<MediaTitle>> invoke(String genreId) {
        return new LivePagedListBuilder<>(new GenresPageDataSourceFactory(adapter.callbacks.session, genreId, "movie"), HomeFragment.pagedListConfig).build();
    }
}
