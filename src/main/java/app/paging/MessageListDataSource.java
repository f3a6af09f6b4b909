/*
 * Supplies pages of titles for one account and the current user, each fetched through the
 * repository's title list request. The initial load passes its results forward with the next page
 * key, and the before load passes them backward with the previous page key. The after load fetches
 * page 1 and reports it as an initial result with 2 as the next key.
 */
package app.paging;

import api.Repository;
import api.ServiceLocator;
import media.MediaTitle;
import paged.KeyedPageSource;
import paged.PageResultCallback;
import paged.StartResultCallback;
import settings.AppSettings2;

public final class MessageListDataSource extends KeyedPageSource<Integer, MediaTitle> {
    public final AppSettings2 service;
    public final String accountName;

    public MessageListDataSource(String accountName, AppSettings2 service) {
        this.service = service;
        this.accountName = accountName;
    }

    @Override public final void loadInitial(KeyedPageSource.KeyParams params, PageResultCallback callback) {

        // A fresh repository service is built from the shared locator on each load, and the
        // current user id is read each time.
        ServiceLocator.instance.create(Repository.class)
                .loadTitleList(accountName, service.getUser().id, (Integer) params.key)
                .enqueue(new MessageFirstPageCallback(params, callback));
    }

    @Override public final void loadBefore(KeyedPageSource.KeyParams params, PageResultCallback callback) {

        ServiceLocator.instance.create(Repository.class)
                .loadTitleList(accountName, service.getUser().id, (Integer) params.key)
                .enqueue(new MessageCountCallback(params, callback));
    }

    @Override public final void loadAfter(KeyedPageSource.StartParams params, StartResultCallback callback) {

        // always requests the first page
        ServiceLocator.instance.create(Repository.class)
                .loadTitleList(accountName, service.getUser().id, 1)
                .enqueue(new MessageListCallback(callback));
    }
}
