package paging;

import app.network.Repository;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import retrofit2.Call;
import media.MediaTitle;
import model.TitlePage;
import settings.AppSettings2;

/**
 * Pages start at 1. The key is unboxed, so a null key throws before any request is made.
 */
public final class FilterPageSource extends PageKeyedDataSource<Integer, MediaTitle> {
    public final Repository api;
    public final AppSettings2 config;

    public FilterPageSource(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final void loadBefore(LoadParams params, LoadCallback callback) {
        // Reading the locale on each call makes a locale change apply to the next page.
        String locale = config.getLocale().code;
        int page = (Integer) params.key;

        final Call<TitlePage> mediaCall = api.getFilterPageTitles(locale, page);

        mediaCall.enqueue(new PageRefreshSizeCallback(params, callback));
    }

    @Override
    public final void loadAfter(LoadParams params, LoadCallback callback) {
        String locale = config.getLocale().code;
        int page = (Integer) params.key;

        final Call<TitlePage> mediaCall = api.getFilterPageTitles(locale, page);

        mediaCall.enqueue(new PageRefreshInsertCallback(params, callback));
    }

    @Override
    public final void loadInitial(LoadInitialParams params, LoadInitialCallback callback) {
        String locale = config.getLocale().code;
        // The first load ignores the initial parameters and always fetches page 1.
        int page = 1;

        final Call<TitlePage> mediaCall = api.getFilterPageTitles(locale, page);

        mediaCall.enqueue(new PageRefreshCallback(callback));
    }
}
