package app.paging;

import java.util.List;
import listings.TitlePage;
import media.MediaTitle;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import paged.StartResultCallback;

/**
 * Passes a whole title list to a start callback, with no key attached.
 */
public final class MessageListCallback implements ApiCallback<TitlePage> {
    public final StartResultCallback callback;

    public MessageListCallback(StartResultCallback callback) {
        this.callback = callback;
    }

    @Override public final void onSuccess(ApiCall<TitlePage> call, ApiResponse<TitlePage> response) {

        // A response that is not successful returns early, and the callback is never invoked.
        if (!response.raw.successful) return;

        List<MediaTitle> list = response.body.getTitles();

        // The list goes through unchanged, so it may be empty.
        callback.onResult(list);
    }

    @Override public final void onFailure(ApiCall<TitlePage> call, Throwable t) {

    }
}
