/*
 * Builds a new AccountPageKeyedSource on each create call, passing on the same account id and
 * config provider, so every source it returns pages the same account.
 */
package feed.paging;

import datasource.PageSource;
import model2.Episode;
import settings.AppSettings2;

public final class AccountPageSourceFactory extends PageSource.SourceFactory<Integer, Episode> {

    public final String accountId;

    public final AppSettings2 configProvider;

    public AccountPageSourceFactory(String accountId, AppSettings2 configProvider) {
        this.configProvider = configProvider;
        this.accountId = accountId;
    }

    @Override
    public final PageSource<Integer, Episode> create() {
        return new AccountPageKeyedSource(this.accountId, this.configProvider);
    }
}
