package sytarex;

import java.util.List;

import media.MediaTitle;

import response.MediaTitleResponse;

import retrofit2.Call;
import retrofit2.Callback;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;

/**
 * Handles the response for the first page of reviews; failures are ignored.
 */
public final class ReviewInitialItemsCallback implements Callback<MediaTitleResponse> {

    public final LoadInitialCallback listener;

    public ReviewInitialItemsCallback(LoadInitialCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<MediaTitleResponse> call, retrofit2.Response<MediaTitleResponse> response) {
        // Items are delivered only when response.a.I is true; otherwise the listener is never
        // called.
        if (response.isSuccessful()) {
            List<MediaTitle> items = response.body().getItems();
            // Deliver the first page items
            this.listener.onResult(items, null, 2);
        }
    }

    @Override
    public void onFailure(Call<MediaTitleResponse> call, Throwable t) {

    }
}
