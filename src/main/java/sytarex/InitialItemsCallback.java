package sytarex;

import java.util.Collections;
import java.util.List;

import media.MediaTitle;

import response.MediaTitleResponse;

import retrofit2.Call;
import retrofit2.Callback;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;

/**
 * Handles the response for the first page; failures complete it with an empty list and no keys.
 */
public final class InitialItemsCallback implements Callback<MediaTitleResponse> {

    public final LoadInitialCallback listener;

    public InitialItemsCallback(LoadInitialCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<MediaTitleResponse> call, retrofit2.Response<MediaTitleResponse> response) {
        // Items are delivered only when response.a.I is true; otherwise the load completes with an
        // empty list and no keys.
        if (response.isSuccessful()) {
            List<MediaTitle> items = response.body().getItems();
            // Deliver the first page items
            this.listener.onResult(items, null, 2);
        } else {
            this.listener.onResult(Collections.emptyList(), null, null);
        }
    }

    @Override
    public void onFailure(Call<MediaTitleResponse> call, Throwable t) {
        this.listener.onResult(Collections.emptyList(), null, null);
    }
}
