/*
 * Supplies MediaTitle pages to Android Paging by enqueuing asynchronous getSeriesByYearPage calls
 * keyed by page number. The initial load always asks for page 1, and later loads use the key that
 * the framework hands back. Each call passes its response to a callback object that completes the
 * load on the transport.
 */
package paging;

import app.network.Repository;
import settings.AppSettings2;
import media.MediaTitle;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;

public final class PagedDataSource extends PageKeyedDataSource<Integer, MediaTitle> {

    public final Repository api;
    public final AppSettings2 prefs;

    public PagedDataSource(Repository api, AppSettings2 prefs) {
        this.api = api;
        this.prefs = prefs;
    }

    @Override
    public void loadAfter(LoadParams params, LoadCallback transport) {
        // The config's apiKey is read on every load, not cached, and passed as the first argument.
        String lang = prefs.loadConfig().apiKey;
        api.getSeriesByYearPage(lang, (int) params.key).enqueue(new ResponseCallback(params, transport));
    }

    @Override
    public void loadBefore(LoadParams params, LoadCallback transport) {
        String lang = prefs.loadConfig().apiKey;
        api.getSeriesByYearPage(lang, (int) params.key).enqueue(new PageFilterSizeCallback(params, transport));
    }

    @Override
    public void loadInitial(LoadInitialParams params, LoadInitialCallback transport) {
        String lang = prefs.loadConfig().apiKey;
        api.getSeriesByYearPage(lang, 1).enqueue(new PageFilterCallback(transport));
    }
}
