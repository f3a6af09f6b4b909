package paging;

import app.network.Repository;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import media.MediaTitle;
import settings.AppSettings2;

/**
 * Builds a new IntegerPageSource on each create call and publishes it, so observers can reach the
 * current source.
 */
public final class IntegerPageSourceFactory extends DataSource.Factory {
    public final Repository api;
    public final AppSettings2 config;
    public final androidx.lifecycle.MutableLiveData<PageKeyedDataSource<Integer, MediaTitle>> sourceLiveData =
            new androidx.lifecycle.MutableLiveData<>();

    public IntegerPageSourceFactory(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final DataSource create() {
        final IntegerPageSource source = new IntegerPageSource(api, config);
        // Publishes the source before returning it.
        sourceLiveData.postValue(source);
        return source;
    }
}
