/*
 * Retrofit callback for IntegerPageSource.loadPrevious: it reports the fetched titles together
 * with the key of the page before. An unsuccessful response or a failure completes the load with
 * an empty list and a null key, so nothing further is loaded in that direction.
 */
package paging;

import java.util.Collections;
import java.util.List;

import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import media.MediaTitle;
import model.TitlePage;

public final class FirstPageSizeCallback implements Callback<TitlePage> {
    /**
     * The requested parameters; key.key must hold an Integer for the cast in onResponse.
     */
    public final PageKeyedDataSource.LoadParams key;
    public final LoadCallback callback;

    public FirstPageSizeCallback(PageKeyedDataSource.LoadParams key, LoadCallback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        Object value = key.key;
        if (response.isSuccessful()) {
            TitlePage page = response.body();
            // Key 3 gives 2, while key 1 or less gives null, since nothing lies before page 1.
            final Integer before = ((Integer) value).intValue() > 1
                    ? Integer.valueOf(((Integer) value) - 1) : null;
            final List<MediaTitle> list = page.getTitles();
            callback.onResult(list, before);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public final void onFailure(Call<TitlePage> call, Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }
}
