/*
 * Builds a fresh PagedDataSource over the shared api and prefs each time Paging asks for one, for
 * example after the previous source is invalidated.
 */
package paging;

import androidx.lifecycle.MutableLiveData;

import app.network.Repository;
import settings.AppSettings2;
import media.MediaTitle;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

/**
 * Factory for creating the DataSource.
 * Each created source is also passed to {@code sourceLiveData}.
 */
public final class PagedDataSourceFactory extends DataSource.Factory {

    public final Repository api;
    public final AppSettings2 prefs;
    public final MutableLiveData<PageKeyedDataSource<Integer, MediaTitle>> sourceLiveData = new MutableLiveData<>();

    public PagedDataSourceFactory(Repository api, AppSettings2 prefs) {
        this.api = api;
        this.prefs = prefs;
    }

    @Override
    public DataSource create() {
        PagedDataSource source = new PagedDataSource(api, prefs);
        // postValue delivers asynchronously on the main thread, so an observer can miss a source
        // if another one is posted before delivery.
        sourceLiveData.postValue(source);
        return source;
    }
}
