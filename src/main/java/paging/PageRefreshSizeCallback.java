package paging;

import java.util.List;

import datasource.KeyedPageSource;
import datasource.PageCallback;
import http.ApiCall;
import http.ApiResponse;
import http.ResponseCallback;
import media.MediaTitle;
import model.TitlePage;

/**
 * Reports titles with a neighbour key, which is null when the page is 1 or lower. Failures are
 * dropped.
 */
public final class PageRefreshSizeCallback implements ResponseCallback<TitlePage> {
    public final KeyedPageSource.PageParams key;
    public final PageCallback callback;

    public PageRefreshSizeCallback(KeyedPageSource.PageParams key, PageCallback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onResponse(ApiCall<TitlePage> call, ApiResponse<TitlePage> response) {
        Object value = key.pageKey;
        if (response.raw.successful) {
            TitlePage page = response.body;
            // Throws ClassCastException if the page key is not an Integer.
            final Integer before = ((Integer) value).intValue() > 1
                    ? com.google.android.gms.internal.pal.a_2.e(1, (Integer) value) : null;
            final List<MediaTitle> list = page.getTitles();
            callback.onResult(list, before);
        }
    }

    @Override
    public final void onFailure(ApiCall<TitlePage> call, Throwable t) {

    }
}
