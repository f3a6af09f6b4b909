package feed.paging;

import datasource.InitialResultCallback;
import model2.Episode;
import net.ApiCall;
import net.ApiResponse;
import net.ResponseCallback;

/**
 * Handles the first episode page response by passing its episodes to the initial-load callback.
 */
public final class FeedAfterPageCallback implements ResponseCallback<Episode> {

    public final InitialResultCallback callback;

    public FeedAfterPageCallback(InitialResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(ApiCall<Episode> call, ApiResponse<Episode> response) {
        // When the response is unsuccessful, onInitialLoaded is never called.
        if (response.raw.successful) {
            this.callback.onInitialLoaded(response.body.getEpisodes());
        }
    }

    @Override
    public final void onFailure(ApiCall<Episode> call, Throwable throwable) {
        // Failures are ignored
    }
}
