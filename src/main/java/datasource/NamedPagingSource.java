package datasource;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import app.network.ApiClient;
import app.network.Repository;
import media.MediaTitle;
import requests.MediaRequest;
import settings.AppSettings2;

/**
 * Pages of the titles named by one name (pagingsource.SourceFactory: the genres screen's query), read
 * as the home screen's genre dialog reads them (requests.MediaRequest: genres/media/names/{name}/{code}).
 * The third value is the filter its factory hands on (always "" there); no endpoint takes it.
 */
public final class NamedPagingSource extends PageKeyedDataSource<Integer, MediaTitle> {
    private final MediaRequest.NameSource source;

    public NamedPagingSource(AppSettings2 settings, String name, String filter) {
        source = new MediaRequest.NameSource(ApiClient.retrofit.create(Repository.class),
                new MediaRequest(name, settings, true, false));
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaTitle> callback) {
        source.loadInitial(params, callback);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaTitle> callback) {
        source.loadBefore(params, callback);
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaTitle> callback) {
        source.loadAfter(params, callback);
    }
}
