/*
 * Pages media titles from the Repository's loadWeekPage endpoint, with integer keys that start at
 * 1. Each request carries the config value read at call time. The first load fetches page 1 and
 * reports 2 as the next key. Backward loads report the key minus one while it is above 1, and
 * forward loads report the key plus one. A failed or unsuccessful request gives an empty page with
 * no key.
 */
package feed.paging;

import api.Repository;
import datasource.InitialResultCallback;
import datasource.KeyedPageSource;
import datasource.PageResultCallback;
import media.MediaTitle;
import settings.AppSettings2;

public final class WeekPageKeyedSource extends KeyedPageSource<Integer, MediaTitle> {

    /**
     * Supplied by WeekPageSourceFactory.
     */
    public final Repository apiService;

    public final AppSettings2 configProvider;

    public WeekPageKeyedSource(Repository apiService, AppSettings2 configProvider) {
        this.apiService = apiService;
        this.configProvider = configProvider;
    }

    @Override
    public final void loadBefore(KeyedPageSource.PageParams params, PageResultCallback callback) {
        // Key 2 fetches page 2, and SizedBeforeOwnerPageCallback reports 1 as the previous key. At
        // key 1 no previous key is reported.
        this.apiService.loadWeekPage(this.configProvider.getConfig().value, ((Number) params.key).intValue()).enqueue(new SizedBeforeOwnerPageCallback(params, callback));
    }

    @Override
    public final void loadAfter(KeyedPageSource.PageParams params, PageResultCallback callback) {
        // Key 2 fetches page 2, and BeforeOwnerPageCallback reports 3 as the next key.
        this.apiService.loadWeekPage(this.configProvider.getConfig().value, ((Number) params.key).intValue()).enqueue(new BeforeOwnerPageCallback(params, callback));
    }

    @Override
    public final void loadInitial(KeyedPageSource.InitialParams params, InitialResultCallback callback) {
        // The params are not read, and the first page is fixed at 1.
        this.apiService.loadWeekPage(this.configProvider.getConfig().value, 1).enqueue(new AfterOnlyKeyPageCallback(callback));
    }
}
