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
 * The key is an int page number starting at 1. It is unboxed, so a null key throws
 * NullPointerException.
 */
public final class OffsetPageSource extends PageKeyedDataSource<Integer, MediaTitle> {
    public final Repository api;
    public final AppSettings2 config;

    public OffsetPageSource(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final void loadBefore(LoadParams params, LoadCallback callback) {
        final String locale = config.getLocale().code;
        // Unboxing throws on a null key before any request is made.
        final int page = (Integer) params.key;

        final Call<TitlePage> mediaCall = api.getOffsetPageTitles(locale, page);

        mediaCall.enqueue(new PageSizeCallback(params, callback));
    }

    @Override
    public final void loadAfter(LoadParams params, LoadCallback callback) {
        final String locale = config.getLocale().code;
        final int page = (Integer) params.key;

        final Call<TitlePage> mediaCall = api.getOffsetPageTitles(locale, page);

        mediaCall.enqueue(new PageAppendInsertCallback(params, callback));
    }

    @Override
    public final void loadInitial(LoadInitialParams params, LoadInitialCallback callback) {
        final String locale = config.getLocale().code;
        // The first load ignores the initial parameters and always asks for page 1.
        final int page = 1;

        final Call<TitlePage> mediaCall = api.getOffsetPageTitles(locale, page);

        mediaCall.enqueue(new PageAppendCallback(callback));
    }
}
