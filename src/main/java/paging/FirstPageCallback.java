/*
 * Retrofit callback that completes IntegerPageSource's first load, whose request is always page 1.
 */
package paging;

import java.util.Collections;
import java.util.List;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import media.MediaTitle;
import model.TitlePage;

/**
 * Passes the first page's titles on. Unsuccessful responses and failures complete the load with an
 * empty list and no keys.
 */
public final class FirstPageCallback implements Callback<TitlePage> {
    /**
     * The paging library's initial-load callback, called once for each response or failure.
     */
    public final LoadInitialCallback callback;

    public FirstPageCallback(LoadInitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        if (response.isSuccessful()) {
            TitlePage page = response.body();
            final List<MediaTitle> list = page.getTitles();
            // Page 1 was just loaded, so there is no previous key and the next page to ask for is
            // 2.
            callback.onResult(list, null, 2);
        } else {
            // Retrofit delivers HTTP error statuses such as 404 here rather than to onFailure, so
            // both paths end the load the same way.
            callback.onResult(Collections.emptyList(), null, null);
        }
    }

    @Override
    public final void onFailure(Call<TitlePage> call, Throwable t) {
        callback.onResult(Collections.emptyList(), null, null);
    }
}
