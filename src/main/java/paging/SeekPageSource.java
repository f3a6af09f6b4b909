/*
 * Fetches MediaTitle pages by page number through Repository.getSeekPageTitles, reading the locale
 * code from config on each call. loadFirst asks for page 1 and PageLoadCallback reports next key
 * 2; loadNext fetches the given key and PageInsertLoadCallback reports key + 1; loadPrevious
 * fetches it and PageSizeLoadCallback reports key - 1, or null at page 1. Each request is
 * enqueued, so results come back asynchronously.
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

public final class SeekPageSource extends KeyedPageSource<Integer, MediaTitle> {
    public final Repository api;
    public final AppSettings2 config;

    public SeekPageSource(Repository api, AppSettings2 config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public final void loadPrevious(PageParams params, PageCallback callback) {
        final String locale = config.getLocale().code;
        final int page = (Integer) params.pageKey;

        final ApiCall<TitlePage> call = api.getSeekPageTitles(locale, page);

        call.enqueue(new PageSizeLoadCallback(params, callback));
    }

    @Override
    public final void loadNext(PageParams params, PageCallback callback) {
        final String locale = config.getLocale().code;
        final int page = (Integer) params.pageKey;

        final ApiCall<TitlePage> call = api.getSeekPageTitles(locale, page);

        call.enqueue(new PageInsertLoadCallback(params, callback));
    }

    @Override
    public final void loadFirst(InitialParams params, InitialPageCallback callback) {
        final String locale = config.getLocale().code;
        // The first load ignores params and always starts from page 1.
        final int page = 1;

        final ApiCall<TitlePage> call = api.getSeekPageTitles(locale, page);

        call.enqueue(new PageLoadCallback(callback));
    }
}
