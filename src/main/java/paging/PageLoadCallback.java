package paging;

import java.util.List;

import datasource.InitialPageCallback;
import http.ApiCall;
import http.ApiResponse;
import http.ResponseCallback;
import media.MediaTitle;
import model.TitlePage;

/**
 * Delivers the first seek page. An unsuccessful response leaves the callback uncalled.
 */
public final class PageLoadCallback implements ResponseCallback<TitlePage> {
    public final InitialPageCallback callback;

    public PageLoadCallback(InitialPageCallback callback) {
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
