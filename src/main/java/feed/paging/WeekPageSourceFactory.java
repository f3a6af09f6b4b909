package feed.paging;

import androidx.lifecycle.MutableLiveData;
import app.network.Repository;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;
import media.MediaTitle;
import settings.AppSettings2;

/**
 * Creates a new week source on every create call and publishes each one through sourceLiveData.
 */
public final class WeekPageSourceFactory extends DataSource.Factory<Integer, MediaTitle> {

    public final Repository apiService;

    public final AppSettings2 configProvider;

    public final MutableLiveData<PageKeyedDataSource<Integer, MediaTitle>> sourceLiveData = new MutableLiveData<>();

    public WeekPageSourceFactory(Repository apiService, AppSettings2 configProvider) {
        this.apiService = apiService;
        this.configProvider = configProvider;
    }

    @Override
    public final DataSource<Integer, MediaTitle> create() {
        WeekPageKeyedSource weekPageKeyedSource = new WeekPageKeyedSource(this.apiService, this.configProvider);
        // This runs before the return, so the source is published before the caller receives it.
        this.sourceLiveData.postValue(weekPageKeyedSource);
        return weekPageKeyedSource;
    }
}
