package paging;

import app.network.Repository;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import media.MediaTitle;
import settings.AppSettings2;

/**
 * Creates a new OffsetPageSource on each call and publishes it for observers.
 */
public final class OffsetPageSourceFactory extends DataSource.Factory {
    public final Repository api;
    public final AppSettings2 config;
    public final androidx.lifecycle.MutableLiveData<PageKeyedDataSource<Integer, MediaTitle>> sourceLiveData =
            new androidx.lifecycle.MutableLiveData<>();

    public OffsetPageSourceFactory(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final DataSource create() {
        final OffsetPageSource source = new OffsetPageSource(api, config);
        // Publishes the source before handing it back to the caller.
        sourceLiveData.postValue(source);
        return source;
    }
}
