/*
 * Creates a ListProvider with its empty constructor and then assigns its repository and session
 * fields from the providers.
 */
package app.catalog;

import app.network.Repository;
import settings.AppSettings2;
import settings.DataHolder;

public final class ListProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Repository> remoteRepositoryProvider;
    public final javax.inject.Provider<Repository> localRepositoryProvider;
    public final javax.inject.Provider<AppSettings2> sessionProvider;
    public final javax.inject.Provider<DataHolder> configProvider;
    public final javax.inject.Provider<Repository> cacheProvider;
    public final javax.inject.Provider<Repository> settingsProvider;

    /**
     * localRepositoryProvider2 is kept as cacheProvider and repositoryProvider as
     * settingsProvider; both supply Repository instances.
     */
    public ListProviderFactory(javax.inject.Provider<Repository> remoteRepositoryProvider, javax.inject.Provider<Repository> localRepositoryProvider, javax.inject.Provider<AppSettings2> sessionProvider, javax.inject.Provider<DataHolder> configProvider, javax.inject.Provider<Repository> localRepositoryProvider2, javax.inject.Provider<Repository> repositoryProvider) {
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.cacheProvider = localRepositoryProvider2;
        this.settingsProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        Repository repository = this.remoteRepositoryProvider.get();
        ListProvider provider = new ListProvider();
        provider.repository = repository;
        provider.repository = this.localRepositoryProvider.get();
        // session must be set before any ListProvider method runs, since loadEntries() and
        // fetchLanguages() both read session.getSettings().
        provider.session = this.sessionProvider.get();
        DataHolder d = this.configProvider.get();
        // remote and local come from cacheProvider and settingsProvider. local is the repository
        // loadEntries() uses when the settings mode is 1.
        provider.remote = this.cacheProvider.get();
        provider.local = this.settingsProvider.get();
        return provider;
    }
}
