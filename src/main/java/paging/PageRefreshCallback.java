package paging;

import java.util.List;

import datasource.InitialPageCallback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import media.MediaTitle;
import model.TitlePage;

/**
 * Delivers the first filter page. Unsuccessful responses and failures never reach the callback.
 */
public final class PageRefreshCallback implements Callback<TitlePage> {
    public final InitialPageCallback callback;

    public PageRefreshCallback(InitialPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        if (response.isSuccessful()) {
            TitlePage page = response.body();
            final List<MediaTitle> list = page.getTitles();
            callback.onResult(list);
        }
    }

    @Override
    public final void onFailure(Call<TitlePage> call, Throwable t) {

    }
}
