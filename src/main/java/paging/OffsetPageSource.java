/*
 * Fetches MediaTitle pages by page number through Repository.getOffsetPageTitles, with the locale
 * code read from config on every call. loadFirst asks for page 1 and PageAppendCallback reports
 * next key 2; loadNext fetches the given key and PageAppendInsertCallback reports key + 1;
 * loadPrevious fetches it and PageSizeCallback reports key - 1, or null at page 1. Requests are
 * enqueued, so results arrive asynchronously.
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

public final class OffsetPageSource extends KeyedPageSource<Integer, MediaTitle> {
    public final Repository api;
    public final AppSettings2 config;

    public OffsetPageSource(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final void loadPrevious(PageParams params, PageCallback callback) {
        final String locale = config.getLocale().code;
        // Unboxing a null page key throws NullPointerException before the call is built.
        final int page = (Integer) params.pageKey;

        final ApiCall<TitlePage> mediaCall = api.getOffsetPageTitles(locale, page);

        mediaCall.enqueue(new PageSizeCallback(params, callback));
    }

    @Override
    public final void loadNext(PageParams params, PageCallback callback) {
        final String locale = config.getLocale().code;
        final int page = (Integer) params.pageKey;

        final ApiCall<TitlePage> mediaCall = api.getOffsetPageTitles(locale, page);

        mediaCall.enqueue(new PageAppendInsertCallback(params, callback));
    }

    @Override
    public final void loadFirst(InitialParams params, InitialPageCallback callback) {
        final String locale = config.getLocale().code;
        final int page = 1;

        final ApiCall<TitlePage> mediaCall = api.getOffsetPageTitles(locale, page);

        mediaCall.enqueue(new PageAppendCallback(callback));
    }
}
