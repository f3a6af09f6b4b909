package feed.paging;

import java.util.Collections;

import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import model.TitlePage;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Handles one keyed page response by passing its titles and an optional adjacent key to the paging
 * callback.
 */
public final class SizedItemBeforePageCallback implements Callback<TitlePage> {

    public final PageKeyedDataSource.LoadParams params;

    public final LoadCallback callback;

    public SizedItemBeforePageCallback(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        Object key = this.params.key;
        // Unsuccessful responses complete the load with an empty list and no key.
        if (response.isSuccessful()) {
            // An adjacent key is only passed on while the current key is above 1
            Integer item = null;
            // With key 1 or lower, item stays null and the callback receives no adjacent key.
            if (((Number) key).intValue() > 1) {
                item = Integer.valueOf(((Integer) key) - 1);
            }
            TitlePage page = response.body();
            this.callback.onResult(page.getTitles(), item);
        } else {
            this.callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public final void onFailure(Call<TitlePage> call, Throwable throwable) {
        // Failures complete the load with an empty list and no key.
        this.callback.onResult(Collections.emptyList(), null);
    }
}
