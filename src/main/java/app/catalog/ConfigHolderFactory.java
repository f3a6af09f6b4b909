/*
 * Builds a ConfigHolder from its constructor inputs, then swaps in a remote repository and an item
 * manager from two further providers before returning it. ConfigHolder's constructor already set
 * api from the first remote repository. So get() sets remoteRepository and api together, which
 * keeps getApi() and the api field on the same instance.
 */
package app.catalog;

import app.network.Repository;
import settings.AdManager;

public final class ConfigHolderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AdManager> tokenProvider;
    public final javax.inject.Provider<Repository> remoteRepositoryProvider;
    public final javax.inject.Provider<Repository> localRepositoryProvider;
    public final javax.inject.Provider<Repository> cacheRepositoryProvider;
    public final javax.inject.Provider<ItemManager> itemManagerProvider;
    public final javax.inject.Provider<ItemManager> itemManagerSecondProvider;
    public final javax.inject.Provider<AdManager> settingsProfileProvider;

    /**
     * Parameters arrive in a different order from the fields. localRepositoryProvider2 is kept as
     * cacheRepositoryProvider, provider22 as settingsProfileProvider and
     * preferencesHelperProvider2 as itemManagerSecondProvider.
     */
    public ConfigHolderFactory(javax.inject.Provider<Repository> remoteRepositoryProvider, javax.inject.Provider<AdManager> tokenProvider, javax.inject.Provider<Repository> localRepositoryProvider, javax.inject.Provider<ItemManager> itemManagerProvider, javax.inject.Provider<Repository> localRepositoryProvider2, javax.inject.Provider<AdManager> provider22, javax.inject.Provider<ItemManager> preferencesHelperProvider2) {
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.tokenProvider = tokenProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.itemManagerProvider = itemManagerProvider;
        this.cacheRepositoryProvider = localRepositoryProvider2;
        this.settingsProfileProvider = provider22;
        this.itemManagerSecondProvider = preferencesHelperProvider2;
    }

    @Override
    public final Object get() {
        Repository remoteRepository = this.remoteRepositoryProvider.get();
        AdManager token = this.tokenProvider.get();
        Repository localRepository = this.localRepositoryProvider.get();
        ItemManager itemManager = this.itemManagerProvider.get();
        ConfigHolder configHolder = new ConfigHolder(remoteRepository, localRepository, itemManager);
        // This replaces the constructor's remote repository; localRepository is final, so it keeps
        // the constructor's instance.
        configHolder.remoteRepository = this.cacheRepositoryProvider.get();
        // Without this, api would still point at the instance given to the constructor while
        // getApi() returns the new one.
        configHolder.api = configHolder.remoteRepository;
        AdManager settingsProfile = this.settingsProfileProvider.get();
        // getRepository() returns this field, so readers get this second item manager, not the
        // constructor's.
        configHolder.itemManager = itemManagerSecondProvider.get();
        return configHolder;
    }
}
