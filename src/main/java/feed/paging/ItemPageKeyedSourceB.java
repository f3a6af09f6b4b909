/*
 * Pages media titles with integer keys that start at 1. The first page comes from the Repository's
 * loadItemFirstPage, and every later page from loadItemPage, each with the config value read at
 * call time. The first load reports 2 as the next key. Backward loads report the key minus one
 * while it is above 1, and forward loads report the key plus one. Failures give an empty page with
 * no key.
 */
package feed.paging;

import api.Repository;
import datasource.InitialResultCallback;
import datasource.KeyedPageSource;
import datasource.PageResultCallback;
import media.MediaTitle;
import settings.AppSettings2;

public final class ItemPageKeyedSourceB extends KeyedPageSource<Integer, MediaTitle> {

    /**
     * Supplied by ItemPageSourceFactoryB.
     */
    public final Repository apiService;

    public final AppSettings2 configProvider;

    public ItemPageKeyedSourceB(Repository apiService, AppSettings2 configProvider) {
        this.apiService = apiService;
        this.configProvider = configProvider;
    }

    @Override
    public final void loadBefore(KeyedPageSource.PageParams params, PageResultCallback callback) {
        // Key 3 fetches page 3 and reports 2 as the previous key. At key 1 no previous key is
        // reported.
        this.apiService.loadItemPage(this.configProvider.getConfig().value, ((Number) params.key).intValue()).enqueue(new SizedItemBeforePageCallback(params, callback));
    }

    @Override
    public final void loadAfter(KeyedPageSource.PageParams params, PageResultCallback callback) {
        // Key 3 fetches page 3, and ItemBeforePageCallback reports 4 as the next key.
        this.apiService.loadItemPage(this.configProvider.getConfig().value, ((Number) params.key).intValue()).enqueue(new ItemBeforePageCallback(params, callback));
    }

    @Override
    public final void loadInitial(KeyedPageSource.InitialParams params, InitialResultCallback callback) {
        // Only the first page uses loadItemFirstPage, always with page 1. Later pages go through
        // loadItemPage.
        this.apiService.loadItemFirstPage(this.configProvider.getConfig().value, 1).enqueue(new ItemAfterPageCallback(callback));
    }
}
