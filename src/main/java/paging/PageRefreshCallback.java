package paging;

import java.util.List;

import datasource.InitialPageCallback;
import http.ApiCall;
import http.ApiResponse;
import http.ResponseCallback;
import media.MediaTitle;
import model.TitlePage;

/**
 * Delivers the first filter page. Unsuccessful responses and failures never reach the callback.
 */
public final class PageRefreshCallback implements ResponseCallback<TitlePage> {
    public final InitialPageCallback callback;

    public PageRefreshCallback(InitialPageCallback callback) {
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
