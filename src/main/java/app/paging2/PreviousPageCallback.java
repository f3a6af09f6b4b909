/*
 * Completes a backward page load: on success it delivers the requested page's items and computes
 * the key of the page before it, never going below page 1.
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

public final class PreviousPageCallback implements Callback<PagedResponse> {
    public final PageKeyedDataSource.LoadParams params;
    public final LoadCallback callback;

    public PreviousPageCallback(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        Integer nextPageNumber;
        // The key is the page that was just requested, not the one to fetch next.
        Integer requestedPageNumber = (Integer) params.key;
        // A non-successful response, like onFailure, completes the load with an empty list and no
        // key.
        if (response.isSuccessful()) {
            int previousPageNumber = requestedPageNumber.intValue();
            // Page numbers start at 1, so key 3 gives previous key 2, while key 1 gives null,
            // which ends backward loading.
            if (previousPageNumber > 1) {
                nextPageNumber = Integer.valueOf(requestedPageNumber - 1);
            } else {
                nextPageNumber = null;
            }
            PagedResponse paging = response.body();
            List<MediaTitle> streamList = paging.getItems();
            callback.onResult(streamList, nextPageNumber);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public final void onFailure(Call<PagedResponse> call, Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }
}
