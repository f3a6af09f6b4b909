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

/**
 * Reports titles with a neighbour key, which is null when the page is 1 or lower. Failures and
 * unsuccessful responses complete the load with an empty list and no key.
 */
public final class PageRefreshSizeCallback implements Callback<TitlePage> {
    public final PageKeyedDataSource.LoadParams key;
    public final LoadCallback callback;

    public PageRefreshSizeCallback(PageKeyedDataSource.LoadParams key, LoadCallback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        Object value = key.key;
        if (response.isSuccessful()) {
            TitlePage page = response.body();
            // Throws ClassCastException if the page key is not an Integer.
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
