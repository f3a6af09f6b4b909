/*
 * Supplies pages of titles for one account and the current user through the repository's title
 * page request. Each load method gets a repository service from the shared service locator, sends
 * the page number it needs and enqueues the call. A callback class then turns the response into
 * the paging result asynchronously.
 */
package app.paging;

import api.Repository;
import api.ServiceLocator;
import media.MediaTitle;
import paged.KeyedPageSource;
import paged.PageResultCallback;
import paged.StartResultCallback;
import settings.AppSettings2;

public final class MessagePageDataSource extends KeyedPageSource<Integer, MediaTitle> {
    public final AppSettings2 service;
    public final String accountName;

    public MessagePageDataSource(String accountName, AppSettings2 service) {
        this.service = service;
        this.accountName = accountName;
    }

    @Override
    public final void loadInitial(KeyedPageSource.KeyParams params, PageResultCallback callback) {

        // The key from the params is the page number sent, and the current user id is read again
        // on every load.
        ServiceLocator.instance.create(Repository.class)
                .loadTitlePage(accountName, service.getUser().id, (Integer) params.key)
                .enqueue(new MessagePageCallback(params, callback));
    }

    @Override
    public final void loadBefore(KeyedPageSource.KeyParams params, PageResultCallback callback) {

        ServiceLocator.instance.create(Repository.class)
                .loadTitlePage(accountName, service.getUser().id, (Integer) params.key)
                .enqueue(new MessagePageBeforeCallback(params, callback));
    }

    /**
     * The start params are not used, so the request and its callback are the same however this
     * load is reached.
     */
    @Override
    public final void loadAfter(KeyedPageSource.StartParams params, StartResultCallback callback) {

        // always requests the first page
        ServiceLocator.instance.create(Repository.class)
                .loadTitlePage(accountName, service.getUser().id, 1)
                .enqueue(new MessagePageAfterCallback(callback));
    }
}
