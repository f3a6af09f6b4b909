/*
 * Pages media titles from the Repository's item endpoint, with integer keys that start at 1. Each
 * request carries the config value read at call time. The first load fetches page 1 and reports 2
 * as the next key. Backward loads report the key minus one while the key is above 1, and forward
 * loads report the key plus one. A failed or unsuccessful request gives an empty page with no key.
 */
package feed.paging;

import api.Repository;
import datasource.InitialResultCallback;
import datasource.KeyedPageSource;
import datasource.PageResultCallback;
import media.MediaTitle;
import settings.AppSettings2;

public final class ItemPageKeyedSource extends KeyedPageSource<Integer, MediaTitle> {

    /**
     * Supplied by ItemPageSourceFactory, not looked up per call.
     */
    public final Repository apiService;

    public final AppSettings2 configProvider;

    public ItemPageKeyedSource(Repository apiService, AppSettings2 configProvider) {
        this.apiService = apiService;
        this.configProvider = configProvider;
    }

    @Override
    public final void loadBefore(KeyedPageSource.PageParams params, PageResultCallback callback) {
        // Key 2 fetches page 2 and reports 1 as the previous key. Key 1 reports no previous key.
        this.apiService.loadItemPage(this.configProvider.getConfig().value, ((Number) params.key).intValue()).enqueue(new SizedBeforePageCallback(params, callback));
    }

    @Override
    public final void loadAfter(KeyedPageSource.PageParams params, PageResultCallback callback) {
        // Key 2 fetches page 2, and BeforePageCallback reports 3 as the next key.
        this.apiService.loadItemPage(this.configProvider.getConfig().value, ((Number) params.key).intValue()).enqueue(new BeforePageCallback(params, callback));
    }

    @Override
    public final void loadInitial(KeyedPageSource.InitialParams params, InitialResultCallback callback) {
        // The params are not read, and the first page is fixed at 1.
        this.apiService.loadItemPage(this.configProvider.getConfig().value, 1).enqueue(new LoadAfterPageCallback(callback));
    }
}
