package paging;

import java.util.List;

import datasource.InitialPageCallback;
import http.ApiCall;
import http.ApiResponse;
import http.ResponseCallback;
import media.MediaTitle;
import model.TitlePage;

/**
 * Passes the titles on only for successful responses. Failures are dropped.
 */
public final class PageFilterCallback implements ResponseCallback<TitlePage> {
    public final InitialPageCallback callback;

    public PageFilterCallback(InitialPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(ApiCall<TitlePage> call, ApiResponse<TitlePage> response) {
        if (response.raw.successful) {
            TitlePage page = response.body;
            final List<MediaTitle> list = page.getTitles();
            callback.onResult(list);
        }
    }

    @Override
    public final void onFailure(ApiCall<TitlePage> call, Throwable t) {

    }
}
