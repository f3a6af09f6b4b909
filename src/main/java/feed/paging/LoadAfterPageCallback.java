package feed.paging;

import datasource.InitialResultCallback;
import dto.TitlePage;
import net.ApiCall;
import net.ApiResponse;
import net.ResponseCallback;

/**
 * Handles the first page response by passing its titles to the initial-load callback.
 */
public final class LoadAfterPageCallback implements ResponseCallback<TitlePage> {

    public final InitialResultCallback callback;

    public LoadAfterPageCallback(InitialResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(ApiCall<TitlePage> call, ApiResponse<TitlePage> response) {
        // When the response is unsuccessful, onInitialLoaded is never called.
        if (response.raw.successful) {
            this.callback.onInitialLoaded(response.body.getTitles());
        }
    }

    @Override
    public final void onFailure(ApiCall<TitlePage> call, Throwable throwable) {
        // Failures are ignored
    }
}
