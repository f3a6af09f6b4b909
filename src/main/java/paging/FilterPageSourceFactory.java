package paging;

import app.network.Repository;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import media.MediaTitle;
import settings.AppSettings2;

/**
 * Each create call builds a new FilterPageSource and publishes it, so observers always see the
 * latest one.
 */
public final class FilterPageSourceFactory extends DataSource.Factory {
    public final Repository api;
    public final AppSettings2 config;
    public final androidx.lifecycle.MutableLiveData<PageKeyedDataSource<Integer, MediaTitle>> sourceLiveData =
            new androidx.lifecycle.MutableLiveData<>();

    public FilterPageSourceFactory(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final DataSource create() {
        final FilterPageSource pageSource = new FilterPageSource(api, config);
        // Publishes the source before returning it.
        sourceLiveData.postValue(pageSource);
        return pageSource;
    }
}
