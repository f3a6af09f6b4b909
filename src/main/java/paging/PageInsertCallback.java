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
 * Hands the titles, the current key and a step of 1 to a helper that reports the result. Failures
 * and unsuccessful responses complete the load with an empty list and no key.
 */
public final class PageInsertCallback implements Callback<TitlePage> {
    public final LoadCallback callback;
    public final PageKeyedDataSource.LoadParams key;

    public PageInsertCallback(
        PageKeyedDataSource.LoadParams key,
        LoadCallback callback) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        if (response.isSuccessful()) {
            TitlePage page = response.body();
            final List<MediaTitle> list = page.getTitles();
            // Throws ClassCastException if the page key is not an Integer.
            callback.onResult(list, (Integer) key.key + 1);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public final void onFailure(Call<TitlePage> call, Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }
}
