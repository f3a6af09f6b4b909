package app.catalog;

import app.network.Repository;
import settings.AppSettings2;
import settings.DataHolder;

/**
 * Builds a ListProvider entirely through field assignment, since ListProvider has no constructor
 * arguments.
 */
public final class ListProviderFactory implements bf.d_2 {
    public final bf.h_2<Repository> remoteRepositoryProvider;
    public final bf.h_2<Repository> localRepositoryProvider;
    public final bf.h_2<AppSettings2> sessionProvider;
    public final bf.h_2<DataHolder> configProvider;
    public final bf.h_2<Repository> cacheProvider;
    public final bf.h_2<Repository> settingsProvider;

    public ListProviderFactory(bf.h_2<Repository> remoteRepositoryProvider, bf.h_2<Repository> localRepositoryProvider, bf.h_2<AppSettings2> sessionProvider, bf.h_2<DataHolder> configProvider, bf.h_2<Repository> localRepositoryProvider2, bf.h_2<Repository> repositoryProvider) {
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
        // Overwrites the repository set on the line above, so the remote provider's instance is
        // never used.
        provider.repository = this.localRepositoryProvider.get();
        provider.session = this.sessionProvider.get();
        // Invoked for its provider call only; the DataHolder is not kept.
        DataHolder d = this.configProvider.get();
        provider.remote = this.cacheProvider.get();
        // local comes from the last constructor parameter, which is the one used when mode is 1.
        provider.local = this.settingsProvider.get();
        return provider;
    }
}
