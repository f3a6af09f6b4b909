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

/**
 * Handles a review page response and gives the key of the page before it.
 */
public final class ReviewPreviousPageCallback implements Callback<MediaTitleResponse> {

    public final PageKeyedDataSource.LoadParams params;

    public final LoadCallback callback;

    public ReviewPreviousPageCallback(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<MediaTitleResponse> call, Response<MediaTitleResponse> response) {
        Object page = params.key;
        // Unless response.a.I is true, the load completes with an empty list and no key.
        if (response.isSuccessful()) {
            // no previous key on the first page
            Integer previousKey = ((Integer) page > 1)
                    ? Integer.valueOf(((Integer) page) - 1) : null;
            List<MediaTitle> items = response.body().getItems();
            // Deliver this page's items with the previous page key
            this.callback.onResult(items, previousKey);
        } else {
            this.callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public void onFailure(Call<MediaTitleResponse> call, Throwable t) {
        this.callback.onResult(Collections.emptyList(), null);
    }
}
