package app.catalog;

import app.network.Repository;
import settings.AdManager;

/**
 * Constructor parameters are stored in fields that do not follow their names, so check both the
 * parameter order and the field mapping before adding or reordering providers.
 */
public final class ConfigHolderFactory implements bf.d_2 {
    public final bf.h_2<AdManager> tokenProvider;
    public final bf.h_2<Repository> remoteRepositoryProvider;
    public final bf.h_2<Repository> localRepositoryProvider;
    public final bf.h_2<Repository> cacheRepositoryProvider;
    public final bf.h_2<ItemManager> itemManagerProvider;
    public final bf.h_2<ItemManager> itemManagerSecondProvider;
    public final bf.h_2<AdManager> settingsProfileProvider;

    public ConfigHolderFactory(bf.h_2<Repository> remoteRepositoryProvider, bf.h_2<AdManager> tokenProvider, bf.h_2<Repository> localRepositoryProvider, bf.h_2<ItemManager> itemManagerProvider, bf.h_2<Repository> localRepositoryProvider2, bf.h_2<AdManager> provider22, bf.h_2<ItemManager> preferencesHelperProvider2) {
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
        // The AdManager providers are invoked, but their results are discarded.
        AdManager token = this.tokenProvider.get();
        Repository localRepository = this.localRepositoryProvider.get();
        ItemManager itemManager = this.itemManagerProvider.get();
        ConfigHolder configHolder = new ConfigHolder(remoteRepository, localRepository, itemManager);
        // This overwrites the remote repository passed to the constructor with the instance from
        // cacheRepositoryProvider.
        configHolder.remoteRepository = this.cacheRepositoryProvider.get();
        AdManager settingsProfile = this.settingsProfileProvider.get();
        // Likewise, this replaces the constructor's item manager with the instance from the second
        // provider.
        configHolder.itemManager = itemManagerSecondProvider.get();
        return configHolder;
    }
}
