/*
 * Completes forward episode loads for AccountPageKeyedSource.loadAfter. On success it gives the
 * body's episode list to the LoadCallback with the requested key plus one as the next key. An
 * unsuccessful reply or a failed call gives an empty list and a null key.
 */
package feed.paging;

import java.util.Collections;
import java.util.List;

import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import model2.Episode;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class FeedBeforePageCallback implements Callback<Episode> {

    public final LoadCallback callback;

    /**
     * Only the key is read, and the next key is derived from it.
     */
    public final PageKeyedDataSource.LoadParams params;

    public FeedBeforePageCallback(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(Call<Episode> call, Response<Episode> response) {
        // Unsuccessful responses complete the load with an empty list and no key.
        if (response.isSuccessful()) {
            List<Episode> episodes = response.body().getEpisodes();
            // With params.key 2, the episodes are reported with next key 3.
            this.callback.onResult(episodes, (Integer) this.params.key + 1);
        } else {
            this.callback.onResult(Collections.emptyList(), null);
        }
    }

    /**
     * The throwable is not inspected, and the callback still gets an answer.
     */
    @Override
    public final void onFailure(Call<Episode> call, Throwable throwable) {
        // Failures complete the load with an empty list and no key.
        this.callback.onResult(Collections.emptyList(), null);
    }
}
