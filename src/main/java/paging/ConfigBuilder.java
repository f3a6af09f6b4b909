package paging;

import androidx.paging.PagedList;

/**
 * A PagedList.Config builder whose settings are plain fields, as the view models set them
 * (StreamingGenresViewModel, NetworksViewModel: enablePlaceholders, prefetchDistance,
 * initialLoadSize); build() hands them to the library's builder. Unset distances keep the
 * library's defaults.
 */
public final class ConfigBuilder {
    public boolean enablePlaceholders = true;
    public int pageSize = -1;
    public int prefetchDistance = -1;
    public int initialLoadSize = -1;

    public ConfigBuilder setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public PagedList.Config build() {
        PagedList.Config.Builder builder = new PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setEnablePlaceholders(enablePlaceholders);
        if (prefetchDistance >= 0) {
            builder.setPrefetchDistance(prefetchDistance);
        }
        if (initialLoadSize >= 0) {
            builder.setInitialLoadSizeHint(initialLoadSize);
        }
        return builder.build();
    }
}
