/*
 * Hands out a new item page data source on each create call, all sharing the account name and
 * settings given to the constructor.
 */
package app.paging;

import model2.MediaItem;
import paged.PageSource;
import settings.AppSettings2;

public final class ItemPageDataSourceFactory extends PageSource.Creator<Integer, MediaItem> {
    public final AppSettings2 service;
    public final String accountName;

    public ItemPageDataSourceFactory(String accountName, AppSettings2 service) {
        this.service = service;
        this.accountName = accountName;
    }

    @Override
    public final PageSource<Integer, MediaItem> create() {

        return new ItemPageDataSource(accountName, service);
    }
}
