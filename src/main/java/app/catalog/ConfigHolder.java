package app.catalog;

import androidx.lifecycle.MutableLiveData;

import app.network.Repository;

import androidx.paging.PagedList;

/**
 * Holds a config built once from fixed values together with repositories, an item manager, and a
 * LiveData for a token string.
 */
public final class ConfigHolder {
    public final PagedList.Config config;
    public final MutableLiveData<String> tokenLiveData;
    /** The account id the lists are keyed by, under the name the series list sets it (= tokenLiveData). */
    public final MutableLiveData<String> accountId;
    public final Repository localRepository;
    public Repository remoteRepository;
    public ItemManager itemManager;
    /** The remote repository under the name the watch-list toggles call (kept equal to remoteRepository). */
    public Repository api;

    public ConfigHolder(Repository remoteRepository, Repository localRepository, ItemManager preferencesHelper) {
        this.tokenLiveData = new MutableLiveData<>();
        this.accountId = tokenLiveData;

        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        // The value 12 is the page size, the prefetch distance and the initial load size.
        builder.setEnablePlaceholders(true);
        builder.setPageSize(12);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        this.config = builder.build();

        // remoteRepository and itemManager are mutable because ConfigHolderFactory replaces them
        // after construction.
        this.remoteRepository = remoteRepository;
        this.api = remoteRepository;
        this.localRepository = localRepository;
        this.itemManager = preferencesHelper;
    }

    /** The backend the list fragments ask for the signed-in user (Kotlin: holder.api). */
    public Repository getApi() {
        return remoteRepository;
    }

    /** Sign-out: the session token it holds is dropped. */
    public void clear() {
        tokenLiveData.postValue(null);
    }

    /** The item manager (= itemManager) under the name app.database.ItemSource reads it (its session and profile). */
    public ItemManager getRepository() {
        return itemManager;
    }
}
