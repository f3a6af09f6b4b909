package app.catalog;

import androidx.lifecycle.w_2;

import remote.Repository;

import z4.g0_2;

/**
 * Holds a config built once from fixed values together with repositories, an item manager, and a
 * LiveData for a token string.
 */
public final class ConfigHolder {
    public final g0_2.b_2 config;
    public final w_2<String> tokenLiveData;
    public final Repository localRepository;
    public Repository remoteRepository;
    public ItemManager itemManager;

    public ConfigHolder(Repository remoteRepository, Repository localRepository, ItemManager preferencesHelper) {
        this.tokenLiveData = new w_2<>();

        g0_2.b_2.a_2 builder = new g0_2.b_2.a_2();
        // The value 12 is passed both through b and directly to fields b and c.
        builder.d = true;
        builder.b(12);
        builder.b = 12;
        builder.c = 12;
        this.config = builder.a();

        // remoteRepository and itemManager are mutable because ConfigHolderFactory replaces them
        // after construction.
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.itemManager = preferencesHelper;
    }
}
