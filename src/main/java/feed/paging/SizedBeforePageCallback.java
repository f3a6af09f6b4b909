package feed.paging;

import datasource.KeyedPageSource;
import datasource.PageResultCallback;
import dto.TitlePage;
import net.ApiCall;
import net.ApiResponse;
import net.ResponseCallback;

/**
 * Handles one keyed page response by passing its titles and an optional adjacent key to the paging
 * callback.
 */
public final class SizedBeforePageCallback implements ResponseCallback<TitlePage> {

    public final KeyedPageSource.PageParams params;

    public final PageResultCallback callback;

    public SizedBeforePageCallback(KeyedPageSource.PageParams params, PageResultCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(ApiCall<TitlePage> call, ApiResponse<TitlePage> response) {
        Object key = this.params.key;
        // Unsuccessful responses produce no callback at all, so the page request stays unanswered.
        if (response.raw.successful) {
            // An adjacent key is only passed on while the current key is above 1
            Integer item = null;
            // With key 1 or lower, item stays null and the callback receives no adjacent key.
            if (((Number) key).intValue() > 1) {
                item = com.google.android.gms.internal.pal.a_2.e(1, (Integer) key);
            }
            TitlePage page = response.body;
            this.callback.onPageLoaded(page.getTitles(), item);
        }
    }

    @Override
    public final void onFailure(ApiCall<TitlePage> call, Throwable throwable) {
        // Failures are ignored
    }
}
