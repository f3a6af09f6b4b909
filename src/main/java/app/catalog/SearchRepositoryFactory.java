/*
 * Creates a SearchRepository from three constructor arguments, then assigns dataSource and the
 * user session. The same session object is stored as both userSession and settingsManager.
 */
package app.catalog;

import app.dao.ApiClient;
import app.dao.DataSource;
import app.network.Repository;
import settings.AdManager;
import settings.AppSettings2;

public final class SearchRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Repository> databaseProvider;
    public final javax.inject.Provider<ApiClient> settingsProvider;
    public final javax.inject.Provider<DataSource> preferencesProvider;
    public final javax.inject.Provider<Repository> dataSourceProvider;
    public final javax.inject.Provider<AppSettings2> userSessionProvider;
    public final javax.inject.Provider<AdManager> profileProvider;

    /**
     * Each argument is kept in the field of the same name, and get() reads the providers in
     * declaration order.
     */
    public SearchRepositoryFactory(javax.inject.Provider<Repository> databaseProvider, javax.inject.Provider<ApiClient> settingsProvider, javax.inject.Provider<DataSource> preferencesProvider, javax.inject.Provider<Repository> dataSourceProvider, javax.inject.Provider<AppSettings2> userSessionProvider, javax.inject.Provider<AdManager> profileProvider) {
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.userSessionProvider = userSessionProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public final Object get() {
        Repository database = this.databaseProvider.get();
        ApiClient settings = this.settingsProvider.get();
        DataSource preferences = this.preferencesProvider.get();
        // The constructor leaves userSession null, and search() reads userSession.getSettings().
        // search() therefore works only once get() has assigned the session below.
        SearchRepository repository = new SearchRepository(database, settings, preferences);
        repository.dataSource = dataSourceProvider.get();
        repository.userSession = userSessionProvider.get();
        // Pointing settingsManager at the same instance means getSession(), userSession and
        // settingsManager all yield one session object.
        repository.settingsManager = repository.userSession;
        AdManager profile = this.profileProvider.get();
        return repository;
    }
}
