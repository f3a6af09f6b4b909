/*
 * Supplies pages of media items for one account and the current user. Each load method obtains a
 * repository service from the shared service locator, requests a page by number, and enqueues the
 * call so that a dedicated callback class turns the later response into the paging result.
 */
package app.paging;

import api.Repository;
import api.ServiceLocator;
import model2.MediaItem;
import paged.KeyedPageSource;
import paged.PageResultCallback;
import paged.StartResultCallback;
import settings.AppSettings2;

public final class ItemPageDataSource extends KeyedPageSource<Integer, MediaItem> {
    public final AppSettings2 service;
    public final String accountName;

    public ItemPageDataSource(String accountName, AppSettings2 service) {
        this.service = service;
        this.accountName = accountName;
    }

    @Override
    public final void loadInitial(KeyedPageSource.KeyParams params, PageResultCallback callback) {

        // The user id is read from the settings on every load, so each request uses whichever user
        // is current at that moment.
        ServiceLocator.instance.create(Repository.class)
                .loadItems(accountName, service.getUser().id, (Integer) params.key)
                .enqueue(new ItemPageCallback(params, callback));
    }

    @Override
    public final void loadBefore(KeyedPageSource.KeyParams params, PageResultCallback callback) {

        ServiceLocator.instance.create(Repository.class)
                .loadItems(accountName, service.getUser().id, (Integer) params.key)
                .enqueue(new ItemPageBeforeCallback(params, callback));
    }

    /**
     * The start params are ignored and the callback receives none, so nothing about the caller's
     * position affects this request.
     */
    @Override
    public final void loadAfter(KeyedPageSource.StartParams params, StartResultCallback callback) {

        // always requests the first page
        ServiceLocator.instance.create(Repository.class)
                .loadItems(accountName, service.getUser().id, 1)
                .enqueue(new ItemPageAfterCallback(callback));
    }
}
