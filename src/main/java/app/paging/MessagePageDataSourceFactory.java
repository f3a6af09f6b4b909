/*
 * Builds a new title page data source on every create call, passing along the account name and
 * settings stored by the constructor.
 */
package app.paging;

import media.MediaTitle;
import paged.PageSource;
import settings.AppSettings2;

public final class MessagePageDataSourceFactory extends PageSource.Creator<Integer, MediaTitle> {
    public final AppSettings2 service;
    public final String accountName;

    public MessagePageDataSourceFactory(String accountName, AppSettings2 service) {
        this.service = service;
        this.accountName = accountName;
    }

    @Override
    public final PageSource<Integer, MediaTitle> create() {

        return new MessagePageDataSource(accountName, service);
    }
}
