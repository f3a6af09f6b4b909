/*
 * Maps a title page response to a backward paging result. The titles of the requested page go out
 * together with the number of the page before it, and an unsuccessful response or a failed request
 * ends the load with an empty list and no key.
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

public final class MessageCountPageCallback implements Callback<TitlePage> {
    public final PageKeyedDataSource.LoadParams params;
    public final LoadCallback callback;

    public MessageCountPageCallback(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        // The key must be a non-null Integer, since it is cast and compared below.
        Object page = params.key;

        if (!response.isSuccessful()) {
            callback.onResult(Collections.emptyList(), null);
            return;
        }

        // an adjacent key is only passed beyond the first page
        Integer k = (Integer) page > 1 ? Integer.valueOf(((Integer) page) - 1) : null;

        List<MediaTitle> list = response.body().getTitles();

        // Page 5 reports 4 here, and page 1 reports null, which stops backward loading.
        callback.onResult(list, k);
    }

    @Override public final void onFailure(Call<TitlePage> call, Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }

}
