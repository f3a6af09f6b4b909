package app.paging;

import app.network.Repository;
import api.ServiceLocator;
import model2.MediaItem;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import settings.AppSettings2;

/**
 * Pages media items by an Integer key, with every request scoped to the account name and the
 * current user's id.
 */
public final class ItemPageDataSource extends PageKeyedDataSource<Integer, MediaItem> {
    public final AppSettings2 service;
    public final String accountName;

    public ItemPageDataSource(String accountName, AppSettings2 service) {
        this.service = service;
        this.accountName = accountName;
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {

        // The user is read from the settings on each load, so a change of user applies to the next
        // request.
        ServiceLocator.instance.create(Repository.class)
                .loadItems(accountName, service.getUser().id, (Integer) params.key)
                .enqueue(new ItemPageCallback(params, callback));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {

        // Uses the same request as loadAfter but routes the response through a separate callback
        // class.
        ServiceLocator.instance.create(Repository.class)
                .loadItems(accountName, service.getUser().id, (Integer) params.key)
                .enqueue(new ItemPageBeforeCallback(params, callback));
    }

    /**
     * The start callback receives only a list and no key.
     */
    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {

        // always requests the first page
        ServiceLocator.instance.create(Repository.class)
                .loadItems(accountName, service.getUser().id, 1)
                .enqueue(new ItemPageAfterCallback(callback));
    }
}
