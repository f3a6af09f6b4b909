/*
 * Builds a new OwnerItemPageKeyedSource from the factory's repository and config provider on each
 * create call. It passes that source to sourceLiveData through i before returning it, so every
 * source the factory makes is handed to that field in creation order.
 */
package feed.paging;

import androidx.lifecycle.w_2;
import api.Repository;
import datasource.KeyedPageSource;
import datasource.PageSource;
import media.MediaTitle;
import settings.AppSettings2;

public final class OwnerItemPageSourceFactory extends PageSource.SourceFactory<Integer, MediaTitle> {

    public final Repository apiService;

    public final AppSettings2 configProvider;

    /**
     * Made once per factory. Each source that create builds is passed to it.
     */
    public final w_2<KeyedPageSource<Integer, MediaTitle>> sourceLiveData = new w_2<>();

    public OwnerItemPageSourceFactory(Repository apiService, AppSettings2 configProvider) {
        this.apiService = apiService;
        this.configProvider = configProvider;
    }

    @Override
    public final PageSource<Integer, MediaTitle> create() {
        OwnerItemPageKeyedSource ownerItemPageKeyedSource = new OwnerItemPageKeyedSource(this.apiService, this.configProvider);
        // This runs before the return, so sourceLiveData is given the source before the caller
        // gets it.
        this.sourceLiveData.i(ownerItemPageKeyedSource);
        return ownerItemPageKeyedSource;
    }
}
