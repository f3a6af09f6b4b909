package feed.paging;

import java.util.Collections;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import model2.Episode;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Handles the first episode page response by passing its episodes to the initial-load callback.
 */
public final class FeedAfterPageCallback implements Callback<Episode> {

    public final LoadInitialCallback callback;

    public FeedAfterPageCallback(LoadInitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<Episode> call, Response<Episode> response) {
        // When the response is unsuccessful, the load completes with an empty list and no keys.
        if (response.isSuccessful()) {
            this.callback.onResult(response.body().getEpisodes(), null, 2);
        } else {
            this.callback.onResult(Collections.emptyList(), null, null);
        }
    }

    @Override
    public final void onFailure(Call<Episode> call, Throwable throwable) {
        // Failures complete the load with an empty list and no keys.
        this.callback.onResult(Collections.emptyList(), null, null);
    }
}
