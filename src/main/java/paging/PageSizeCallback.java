package paging;

import java.util.List;

import datasource.KeyedPageSource;
import datasource.PageCallback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import media.MediaTitle;
import model.TitlePage;

/**
 * Reports titles with a neighbour key that is null when the page is 1 or lower. Failures are
 * ignored.
 */
public final class PageSizeCallback implements Callback<TitlePage> {
    public final KeyedPageSource.PageParams key;
    public final PageCallback callback;

    public PageSizeCallback(KeyedPageSource.PageParams key, PageCallback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        Object value = key.pageKey;
        if (response.isSuccessful()) {
            TitlePage page = response.body();
            // Throws ClassCastException if the page key is not an Integer.
            final Integer before = ((Integer) value).intValue() > 1
                    ? Integer.valueOf(((Integer) value) - 1) : null;
            final List<MediaTitle> list = page.getTitles();
            callback.onResult(list, before);
        }
    }

    @Override
    public final void onFailure(Call<TitlePage> call, Throwable t) {

    }
}
