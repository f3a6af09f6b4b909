package feed.paging;

import app.network.Repository;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import media.MediaTitle;
import settings.AppSettings2;

/**
 * Pages week titles by integer page number, reading the config value again on every request.
 */
public final class WeekPageKeyedSource extends PageKeyedDataSource<Integer, MediaTitle> {

    public final Repository apiService;

    public final AppSettings2 configProvider;

    public WeekPageKeyedSource(Repository apiService, AppSettings2 configProvider) {
        this.apiService = apiService;
        this.configProvider = configProvider;
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        // The page key is the page number sent to the week endpoint.
        this.apiService.loadWeekPage(this.configProvider.getConfig().value, ((Number) params.key).intValue()).enqueue(new BeforeOwnerPageCallback(params, callback));
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        // This uses the same endpoint as loadBefore and differs only in how the response is handed
        // back.
        this.apiService.loadWeekPage(this.configProvider.getConfig().value, ((Number) params.key).intValue()).enqueue(new SizedBeforeOwnerPageCallback(params, callback));
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
        // The first load always requests page 1, whatever the initial params hold.
        this.apiService.loadWeekPage(this.configProvider.getConfig().value, 1).enqueue(new AfterOnlyKeyPageCallback(callback));
    }
}
