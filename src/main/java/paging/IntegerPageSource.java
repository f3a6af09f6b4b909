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
 * Pages are numbered from 1. Every request uses the current locale code.
 */
public final class IntegerPageSource extends PageKeyedDataSource<Integer, MediaTitle> {
    public final Repository api;
    public final AppSettings2 config;

    public IntegerPageSource(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final void loadBefore(LoadParams params, LoadCallback callback) {
        // The locale is read on each load, so a change applies from the next page on.
        final String locale = config.getLocale().code;
        final Integer page = (Integer) params.key;

        final Call<TitlePage> mediaCall = api.getIntegerPageTitles(locale, page);

        // The previous load uses the callback that hands back a neighbour key.
        mediaCall.enqueue(new FirstPageSizeCallback(params, callback));
    }

    @Override
    public final void loadAfter(LoadParams params, LoadCallback callback) {
        final String locale = config.getLocale().code;
        final Integer page = (Integer) params.key;

        final Call<TitlePage> mediaCall = api.getIntegerPageTitles(locale, page);

        mediaCall.enqueue(new PageInsertCallback(params, callback));
    }

    @Override
    public final void loadInitial(LoadInitialParams params, LoadInitialCallback callback) {
        final String locale = config.getLocale().code;
        // The first load always requests page 1, whatever the initial parameters are.
        final Integer page = 1;

        final Call<TitlePage> mediaCall = api.getIntegerPageTitles(locale, page);

        mediaCall.enqueue(new FirstPageCallback(callback));
    }
}
