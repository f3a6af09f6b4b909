package loaders;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.browse.NetworksAdapter;
import kotlin.jvm.functions.Function1;
import media.MediaTitle;
import paging.GenresPageDataSourceFactory;

/**
 * The titles of a picked network (its id), paged with the networks grid's page config, for the
 * network tap's movies dialog. kind is the caller's case number.
 */
public final class MoviesSource implements Function1<String, LiveData<PagedList<MediaTitle>>> {
    public final NetworksAdapter adapter;
    public final int kind;

    public MoviesSource(NetworksAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public LiveData<PagedList<MediaTitle>> invoke(String networkId) {
        return new LivePagedListBuilder<>(new GenresPageDataSourceFactory(adapter.sourceData.session, networkId, "network"), adapter.adapter).build();
    }
}
