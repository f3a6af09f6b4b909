/*
 * Translates a title page response into the result of a forward paging load. Success gives the
 * titles and the next key, equal to the requested key plus one. When the response is unsuccessful
 * or the request fails, an empty list and a null key are given instead, which ends loading.
 */
package app.paging;

import java.util.Collections;
import java.util.List;
import model.TitlePage;
import media.MediaTitle;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;

public final class MessageRangeCallback implements Callback<TitlePage> {
    public final LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public MessageRangeCallback(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {

        // A response that is not successful completes the load with an empty list and no key.
        if (!response.isSuccessful()) {
            callback.onResult(Collections.emptyList(), null);
            return;
        }

        List<MediaTitle> list = response.body().getTitles();

        // A load of page 7 therefore reports 8.
        callback.onResult(list, (Integer) params.key + 1);
    }

    @Override public final void onFailure(Call<TitlePage> call, Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }

}
