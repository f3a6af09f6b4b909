/*
 * Creates a fresh SeekPageSource on every create call from this factory's repository and settings;
 * no source is reused.
 */
package paging;

import data.Repository;
import datasource.ItemSource;
import datasource.KeyedPageSource;
import media.MediaTitle;
import settings.AppSettings2;

public final class SeekPageSourceFactory extends ItemSource.SourceFactory {
    public final Repository api;
    public final AppSettings2 config;
    public final androidx.lifecycle.w_2<KeyedPageSource<Integer, MediaTitle>> sourceLiveData =
            new androidx.lifecycle.w_2<>();

    public SeekPageSourceFactory(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final ItemSource create() {
        final SeekPageSource source = new SeekPageSource(api, config);
        // Each new source is handed to sourceLiveData through i before it is returned.
        sourceLiveData.i(source);
        return source;
    }
}
