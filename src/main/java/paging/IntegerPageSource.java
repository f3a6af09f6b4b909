/*
 * Fetches MediaTitle pages by page number through Repository.getIntegerPageTitles, reading the
 * locale code from config on every call. loadFirst always asks for page 1 and FirstPageCallback
 * reports next key 2; loadNext fetches the given key and PageInsertCallback reports key + 1;
 * loadPrevious fetches it and FirstPageSizeCallback reports key - 1, or null at page 1. Requests
 * are enqueued, so results arrive asynchronously.
 */
package paging;

import data.Repository;
import datasource.InitialPageCallback;
import datasource.KeyedPageSource;
import datasource.PageCallback;
import http.ApiCall;
import media.MediaTitle;
import model.TitlePage;
import settings.AppSettings2;

public final class IntegerPageSource extends KeyedPageSource<Integer, MediaTitle> {
    public final Repository api;
    public final AppSettings2 config;

    public IntegerPageSource(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final void loadPrevious(PageParams params, PageCallback callback) {
        final String locale = config.getLocale().code;
        // Kept boxed, so the key reaches the repository without unboxing.
        final Integer page = (Integer) params.pageKey;

        final ApiCall<TitlePage> mediaCall = api.getIntegerPageTitles(locale, page);

        mediaCall.enqueue(new FirstPageSizeCallback(params, callback));
    }

    @Override
    public final void loadNext(PageParams params, PageCallback callback) {
        final String locale = config.getLocale().code;
        final Integer page = (Integer) params.pageKey;

        final ApiCall<TitlePage> mediaCall = api.getIntegerPageTitles(locale, page);

        mediaCall.enqueue(new PageInsertCallback(params, callback));
    }

    @Override
    public final void loadFirst(InitialParams params, InitialPageCallback callback) {
        final String locale = config.getLocale().code;
        final Integer page = 1;

        final ApiCall<TitlePage> mediaCall = api.getIntegerPageTitles(locale, page);

        mediaCall.enqueue(new FirstPageCallback(callback));
    }
}
