/*
 * Completes a forward page load: on success it passes the page's items on and names the following
 * page as the next key. On any failure it ends forward paging with an empty list.
 */
package app.paging2;

import java.util.Collections;
import java.util.List;

import app.model4.PagedResponse;
import media.MediaTitle;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;

public final class NextPageCallback implements Callback<PagedResponse> {
    public final LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public NextPageCallback(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        PagedResponse paging;
        if (response.isSuccessful()) {
            Integer page = (Integer) params.key;
            paging = response.body();
            List<MediaTitle> releaseDateList = paging.getItems();
            // The next key is the requested key plus one, e.g. page 2 yields key 3, whatever the
            // number of items returned.
            callback.onResult(releaseDateList, page + 1);
        } else {
            // A null key tells the paging library there is nothing after this page.
            callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public final void onFailure(Call<PagedResponse> call, Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }
}
