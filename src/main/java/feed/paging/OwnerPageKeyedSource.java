/*
 * Pages media titles from the Repository's loadOwnerPage endpoint, with integer keys that start at
 * 1. Each request uses the config value read at call time. The first load fetches page 1 and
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

public final class OwnerPageKeyedSource extends KeyedPageSource<Integer, MediaTitle> {

    /**
     * Supplied by OwnerPageSourceFactory.
     */
    public final Repository apiService;

    public final AppSettings2 configProvider;

    public OwnerPageKeyedSource(Repository apiService, AppSettings2 configProvider) {
        this.apiService = apiService;
        this.configProvider = configProvider;
    }

    @Override
    public final void loadBefore(KeyedPageSource.PageParams params, PageResultCallback callback) {
        // The key is cast straight to Integer here. Key 4 fetches page 4, and
        // SizedAfterPageCallback reports 3 as the previous key.
        this.apiService.loadOwnerPage(this.configProvider.getConfig().value, (Integer) params.key).enqueue(new SizedAfterPageCallback(params, callback));
    }

    @Override
    public final void loadAfter(KeyedPageSource.PageParams params, PageResultCallback callback) {
        // Key 4 fetches page 4, and BeforeKeyPageCallback reports 5 as the next key.
        this.apiService.loadOwnerPage(this.configProvider.getConfig().value, (Integer) params.key).enqueue(new BeforeKeyPageCallback(params, callback));
    }

    @Override
    public final void loadInitial(KeyedPageSource.InitialParams params, InitialResultCallback callback) {
        // The params are not read, and the first page is fixed at 1.
        this.apiService.loadOwnerPage(this.configProvider.getConfig().value, 1).enqueue(new AfterPageCallback(callback));
    }
}
