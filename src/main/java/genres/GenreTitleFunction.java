package genres;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import kotlin.jvm.functions.Function1;
import media.MediaTitle;
import paging.GenresPageDataSourceFactory;

/**
 * The movies of a home genre row's genre (the picked id), paged with the row adapter's options.
 * kind is the caller's case number (0: the genre movies dialog).
 */
public final class GenreTitleFunction implements Function1<String, LiveData<PagedList<MediaTitle>>> {
    public final GenreAdapter adapter;
    public final int kind;

    public GenreTitleFunction(GenreAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public LiveData<PagedList<MediaTitle>> invoke(String genreId) {
        return new LivePagedListBuilder<>(new GenresPageDataSourceFactory(adapter.config.session, genreId, "movie"), adapter.options).build();
    }
}
