package feed.paging;

import java.util.List;

import datasource.KeyedPageSource;
import datasource.PageResultCallback;
import model.TitlePage;
import media.MediaTitle;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Handles one keyed page response by passing the request key, the constant 1, the callback and the
 * titles on together.
 */
public final class BeforeSizedPageCallback implements Callback<TitlePage> {

    public final PageResultCallback callback;

    public final KeyedPageSource.PageParams params;

    public BeforeSizedPageCallback(KeyedPageSource.PageParams params, PageResultCallback callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        // Unsuccessful responses are dropped, so this callback is not invoked for them.
        if (response.isSuccessful()) {
            List<MediaTitle> titles = response.body().getTitles();
            // The key is cast to Integer, so the source must be keyed by Integer.
            com.google.android.datatransport.runtime.a_2.f((Integer) this.params.key, 1, this.callback, titles);
        }
    }

    @Override
    public final void onFailure(Call<TitlePage> call, Throwable throwable) {
        // Failures are ignored
    }
}
