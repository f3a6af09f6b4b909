package app.paging;

import java.util.List;
import listings.TitlePage;
import media.MediaTitle;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import paged.KeyedPageSource;
import paged.PageResultCallback;

/**
 * Delivers the first requested title-list page to the paging callback.
 */
public final class MessageFirstPageCallback implements ApiCallback<TitlePage> {
    public final KeyedPageSource.KeyParams params;
    public final PageResultCallback callback;

    public MessageFirstPageCallback(KeyedPageSource.KeyParams params, PageResultCallback callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override public final void onSuccess(ApiCall<TitlePage> call, ApiResponse<TitlePage> response) {

        // A response that is not successful returns early, and the callback is never invoked for
        // it.
        if (!response.raw.successful) return;

        List<MediaTitle> list = response.body.getTitles();

        // The key must be an Integer; any other type fails this cast with a ClassCastException.
        com.google.android.datatransport.runtime.a_2.f((Integer) params.key, 1, callback, list);
    }

    @Override public final void onFailure(ApiCall<TitlePage> call, Throwable t) {

    }

}
