package feed.paging;

import java.util.List;

import datasource.KeyedPageSource;
import datasource.PageResultCallback;
import model2.Episode;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Handles one keyed episode page by passing the request key, the constant 1, the callback and the
 * episodes on together.
 */
public final class FeedBeforePageCallback implements Callback<Episode> {

    public final PageResultCallback callback;

    public final KeyedPageSource.PageParams params;

    public FeedBeforePageCallback(KeyedPageSource.PageParams params, PageResultCallback callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(Call<Episode> call, Response<Episode> response) {
        // Unsuccessful responses are dropped, so this callback is not invoked for them.
        if (response.isSuccessful()) {
            List<Episode> episodes = response.body().getEpisodes();
            // The key is cast to Integer, so the source must be keyed by Integer.
            com.google.android.datatransport.runtime.a_2.f((Integer) this.params.key, 1, this.callback, episodes);
        }
    }

    @Override
    public final void onFailure(Call<Episode> call, Throwable throwable) {
        // Failures are ignored
    }
}
