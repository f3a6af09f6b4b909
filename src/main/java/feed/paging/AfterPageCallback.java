package feed.paging;

import java.util.Collections;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import model.TitlePage;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Handles the first page response by passing its titles to the initial-load callback.
 */
public final class AfterPageCallback implements Callback<TitlePage> {

    public final LoadInitialCallback callback;

    public AfterPageCallback(LoadInitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        // When the response is unsuccessful, the load completes with an empty list and no keys.
        if (response.isSuccessful()) {
            TitlePage page = response.body();
            this.callback.onResult(page.getTitles(), null, 2);
        } else {
            this.callback.onResult(Collections.emptyList(), null, null);
        }
    }

    @Override
    public final void onFailure(Call<TitlePage> call, Throwable throwable) {
        // Failures complete the load with an empty list and no keys.
        this.callback.onResult(Collections.emptyList(), null, null);
    }
}
