/*
 * Completes the review source's loadAfter request: on a successful response it passes the body's
 * items to the paging callback with params.key + 1 as the next key, so page 3 yields key 4.
 * Unsuccessful responses and network failures both complete the load with an empty list and a null
 * key, after which paging requests no further page in that direction.
 */
package sytarex;

import java.util.Collections;
import java.util.List;

import media.MediaTitle;

import response.MediaTitleResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;

public final class ReviewInitialLoadCallback implements Callback<MediaTitleResponse> {

    public final LoadCallback callback;

    public final PageKeyedDataSource.LoadParams params;

    public ReviewInitialLoadCallback(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onResponse(Call<MediaTitleResponse> call, Response<MediaTitleResponse> response) {
        // When response.a.I is false, the load completes with an empty list and no key.
        if (response.isSuccessful()) {
            List<MediaTitle> items = response.body().getItems();
            // Deliver this page's items through the load callback
            this.callback.onResult(items, (Integer) params.key + 1);
        } else {
            this.callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public void onFailure(Call<MediaTitleResponse> call, Throwable t) {
        this.callback.onResult(Collections.emptyList(), null);
    }
}
