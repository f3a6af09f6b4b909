/*
 * Fetches MediaTitle pages by page number through Repository.getFilterPageTitles, reading the
 * locale code from config on each call so a changed locale applies to the next request. loadFirst
 * asks for page 1 and PageRefreshCallback reports next key 2; loadNext fetches the given key and
 * PageRefreshInsertCallback reports key + 1; loadPrevious fetches it and PageRefreshSizeCallback
 * reports key - 1, or null at page 1.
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

public final class FilterPageSource extends KeyedPageSource<Integer, MediaTitle> {
    public final Repository api;
    public final AppSettings2 config;

    public FilterPageSource(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final void loadPrevious(PageParams params, PageCallback callback) {
        String locale = config.getLocale().code;
        // Unboxing a null key throws NullPointerException before any request is sent.
        int page = (Integer) params.pageKey;

        final ApiCall<TitlePage> mediaCall = api.getFilterPageTitles(locale, page);

        mediaCall.enqueue(new PageRefreshSizeCallback(params, callback));
    }

    @Override
    public final void loadNext(PageParams params, PageCallback callback) {
        String locale = config.getLocale().code;
        int page = (Integer) params.pageKey;

        final ApiCall<TitlePage> mediaCall = api.getFilterPageTitles(locale, page);

        mediaCall.enqueue(new PageRefreshInsertCallback(params, callback));
    }

    @Override
    public final void loadFirst(InitialParams params, InitialPageCallback callback) {
        String locale = config.getLocale().code;
        int page = 1;

        final ApiCall<TitlePage> mediaCall = api.getFilterPageTitles(locale, page);

        mediaCall.enqueue(new PageRefreshCallback(callback));
    }
}
