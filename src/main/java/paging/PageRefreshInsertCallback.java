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
 * Forwards the titles through a helper with the key and a step of 1. Only successful responses
 * reach it.
 */
public final class PageRefreshInsertCallback implements Callback<TitlePage> {
    public final PageCallback callback;
    public final KeyedPageSource.PageParams key;

    public PageRefreshInsertCallback(
        KeyedPageSource.PageParams key,
        PageCallback callback) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        if (response.isSuccessful()) {
            TitlePage page = response.body();
            final List<MediaTitle> list = page.getTitles();
            // Throws ClassCastException if the page key is not an Integer.
            com.google.android.datatransport.runtime.a_2.f((Integer) key.pageKey, 1, callback, list);
        }
    }

    @Override
    public final void onFailure(Call<TitlePage> call, Throwable t) {

    }
}
