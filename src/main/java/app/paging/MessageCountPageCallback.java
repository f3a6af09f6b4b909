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
 * Delivers a title page along with an adjacent key, or null when none applies.
 */
public final class MessageCountPageCallback implements ApiCallback<TitlePage> {
    public final KeyedPageSource.KeyParams params;
    public final PageResultCallback callback;

    public MessageCountPageCallback(KeyedPageSource.KeyParams params, PageResultCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override public final void onSuccess(ApiCall<TitlePage> call, ApiResponse<TitlePage> response) {
        // The key is read before the success check but used only after it passes.
        Object page = params.key;

        if (!response.raw.successful) return;

        // an adjacent key is only passed beyond the first page
        Integer k = (Integer) page > 1 ? com.google.android.gms.internal.pal.a_2.e(1, (Integer) page) : null;

        List<MediaTitle> list = response.body.getTitles();

        // This passes the key computed above, unlike the single-key helper used elsewhere.
        callback.onResult(list, k);
    }

    @Override public final void onFailure(ApiCall<TitlePage> call, Throwable t) {

    }

}
