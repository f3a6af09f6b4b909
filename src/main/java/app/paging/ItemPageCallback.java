package app.paging;

import items.ItemPage;
import model2.MediaItem;
import java.util.List;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import paged.KeyedPageSource;
import paged.PageResultCallback;

/**
 * Delivers one page of media items to the paging callback once the item request succeeds.
 */
public final class ItemPageCallback implements ApiCallback<ItemPage> {
    public final KeyedPageSource.KeyParams params;
    public final PageResultCallback callback;

    public ItemPageCallback(KeyedPageSource.KeyParams params, PageResultCallback callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override public final void onSuccess(ApiCall<ItemPage> call, ApiResponse<ItemPage> response) {

        // A response that is not successful returns here, so the callback is never invoked for it.
        if (!response.raw.successful) return;

        List<MediaItem> list = response.body.getItems();

        // The key must be an Integer; any other type fails this cast with a ClassCastException.
        com.google.android.datatransport.runtime.a_2.f((Integer) params.key, 1, callback, list);
    }

    @Override public final void onFailure(ApiCall<ItemPage> call, Throwable t) {

    }

}
