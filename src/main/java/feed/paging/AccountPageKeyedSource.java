/*
 * Pages episodes for one account from the Repository, with page keys that start at 1. Each load
 * reads the current config value, requests the page for its key and enqueues a callback that gives
 * the episodes and the adjacent key to the paging callback. The first load asks for page 1 and
 * reports 2 as the next key with no previous key. Later loads move the key down or up by one, and
 * a failed or unsuccessful request gives an empty list with no key.
 */
package feed.paging;

import api.Repository;
import api.ServiceProvider;
import datasource.InitialResultCallback;
import datasource.KeyedPageSource;
import datasource.PageResultCallback;
import model2.Episode;
import settings.AppSettings2;

public final class AccountPageKeyedSource extends KeyedPageSource<Integer, Episode> {

    public final String accountId;

    /**
     * The config is read on every load, not once, so a changed value applies to the next page
     * requested.
     */
    public final AppSettings2 configProvider;

    public AccountPageKeyedSource(String accountId, AppSettings2 configProvider) {
        this.configProvider = configProvider;
        this.accountId = accountId;
    }

    @Override
    public final void loadBefore(KeyedPageSource.PageParams params, PageResultCallback callback) {
        // The Repository is looked up from ServiceProvider on each call instead of being kept in a
        // field.
        Repository repository = ServiceProvider.instance.getService(Repository.class);
        // Key 3 requests page 3 and reports 2 as the previous key. Key 1 reports no previous key.
        repository.loadAccountPage(this.accountId, this.configProvider.getConfig().value, (Integer) params.key).enqueue(new SizedFeedBeforePageCallback(params, callback));
    }

    @Override
    public final void loadAfter(KeyedPageSource.PageParams params, PageResultCallback callback) {
        Repository repository = ServiceProvider.instance.getService(Repository.class);
        // Key 3 requests page 3 and reports 4 as the next key. No upper bound is checked here, so
        // a page after it can be asked for.
        repository.loadAccountPage(this.accountId, this.configProvider.getConfig().value, (Integer) params.key).enqueue(new FeedBeforePageCallback(params, callback));
    }

    @Override
    public final void loadInitial(KeyedPageSource.InitialParams params, InitialResultCallback callback) {
        Repository repository = ServiceProvider.instance.getService(Repository.class);
        // The params are not read, and the first page is fixed at 1.
        repository.loadAccountPage(this.accountId, this.configProvider.getConfig().value, 1).enqueue(new FeedAfterPageCallback(callback));
    }
}
