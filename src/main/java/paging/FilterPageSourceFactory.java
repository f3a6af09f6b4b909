/*
 * Creates a fresh FilterPageSource on every create call, built from the repository and settings
 * this factory was given; no source is reused.
 */
package paging;

import data.Repository;
import datasource.ItemSource;
import datasource.KeyedPageSource;
import media.MediaTitle;
import settings.AppSettings2;

public final class FilterPageSourceFactory extends ItemSource.SourceFactory {
    public final Repository api;
    public final AppSettings2 config;
    public final androidx.lifecycle.w_2<KeyedPageSource<Integer, MediaTitle>> sourceLiveData =
            new androidx.lifecycle.w_2<>();

    public FilterPageSourceFactory(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final ItemSource create() {
        final FilterPageSource pageSource = new FilterPageSource(api, config);
        // Each new source is handed to sourceLiveData through i before create returns it.
        sourceLiveData.i(pageSource);
        return pageSource;
    }
}
