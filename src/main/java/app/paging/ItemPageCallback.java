/*
 * Turns the result of an asynchronous request for one page of media items into a paging load
 * result. A successful response passes the page's items with the next page key; an unsuccessful
 * response or a failed request passes an empty list and a null key, which stops loading in that
 * direction.
 */
package app.paging;

import items.ItemPage;
import model2.MediaItem;
import java.util.Collections;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;

public final class ItemPageCallback implements Callback<ItemPage> {
    public final PageKeyedDataSource.LoadParams params;
    public final LoadCallback callback;

    public ItemPageCallback(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override public final void onResponse(Call<ItemPage> call, Response<ItemPage> response) {

        // A response that is not successful completes the load with an empty list and no key.
        if (!response.isSuccessful()) {
            callback.onResult(Collections.emptyList(), null);
            return;
        }

        List<MediaItem> list = response.body().getItems();

        // The next key is the requested key plus one, so page 3 reports 4; the key must be a
        // non-null Integer.
        callback.onResult(list, (Integer) params.key + 1);
    }

    @Override public final void onFailure(Call<ItemPage> call, Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }

}
