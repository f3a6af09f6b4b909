package paging;

import java.util.List;

import datasource.InitialPageCallback;
import http.ApiCall;
import http.ApiResponse;
import http.ResponseCallback;
import media.MediaTitle;
import model.TitlePage;

/**
 * Delivers the first offset page. Unsuccessful responses and failures are dropped without calling
 * the callback.
 */
public final class PageAppendCallback implements ResponseCallback<TitlePage> {
    public final InitialPageCallback callback;

    public PageAppendCallback(InitialPageCallback callback) {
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
