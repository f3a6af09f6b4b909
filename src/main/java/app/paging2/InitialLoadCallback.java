package app.paging2;

import java.util.Collections;
import java.util.List;

import app.model4.PagedResponse;
import media.MediaTitle;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;

public final class InitialLoadCallback implements Callback<PagedResponse> {
    public final LoadInitialCallback listener;

    public InitialLoadCallback(LoadInitialCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        // Only a successful HTTP status passes the items to the listener. A failed status, like
        // onFailure, completes the load with an empty list and no keys.
        if (response.isSuccessful()) {
            PagedResponse paging = response.body();
            List<MediaTitle> trendingList = paging.getItems();
            listener.onResult(trendingList, null, 2);
        } else {
            listener.onResult(Collections.emptyList(), null, null);
        }
    }

    @Override
    public final void onFailure(Call<PagedResponse> call, Throwable t) {
        listener.onResult(Collections.emptyList(), null, null);
    }
}
