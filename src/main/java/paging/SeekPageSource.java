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
 * Pages are numbered from 1 and unboxed from the key, so a null key throws before any request.
 */
public final class SeekPageSource extends PageKeyedDataSource<Integer, MediaTitle> {
    public final Repository api;
    public final AppSettings2 config;

    public SeekPageSource(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final void loadBefore(LoadParams params, LoadCallback callback) {
        final String locale = config.getLocale().code;
        // The locale is read on every load.
        final int page = (Integer) params.key;

        final Call<TitlePage> call = api.getSeekPageTitles(locale, page);

        call.enqueue(new PageSizeLoadCallback(params, callback));
    }

    @Override
    public final void loadAfter(LoadParams params, LoadCallback callback) {
        final String locale = config.getLocale().code;
        final int page = (Integer) params.key;

        final Call<TitlePage> call = api.getSeekPageTitles(locale, page);

        call.enqueue(new PageInsertLoadCallback(params, callback));
    }

    @Override
    public final void loadInitial(LoadInitialParams params, LoadInitialCallback callback) {
        final String locale = config.getLocale().code;
        // The first load ignores the initial parameters and requests page 1.
        final int page = 1;

        final Call<TitlePage> call = api.getSeekPageTitles(locale, page);

        call.enqueue(new PageLoadCallback(callback));
    }
}
