/*
 * Completes forward page loads for WeekPageKeyedSource.loadAfter. A successful TitlePage reply
 * gives its titles and the requested key plus one to the LoadCallback. An unsuccessful reply or a
 * failed call gives an empty list and a null next key.
 */
package feed.paging;

import java.util.Collections;
import java.util.List;

import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import model.TitlePage;
import media.MediaTitle;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class BeforeOwnerPageCallback implements Callback<TitlePage> {

    public final LoadCallback callback;

    /**
     * These are the params of the load that made the request. Only their key is used, to work out
     * the next key.
     */
    public final PageKeyedDataSource.LoadParams params;

    public BeforeOwnerPageCallback(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        // Unsuccessful responses complete the load with an empty list and no key.
        if (response.isSuccessful()) {
            TitlePage page = response.body();
            List<MediaTitle> titles = page.getTitles();
            // With params.key 2, the titles are reported with next key 3.
            this.callback.onResult(titles, (Integer) this.params.key + 1);
        } else {
            this.callback.onResult(Collections.emptyList(), null);
        }
    }

    /**
     * The error is dropped and the load is still completed, so the callback is answered on every
     * outcome.
     */
    @Override
    public final void onFailure(Call<TitlePage> call, Throwable throwable) {
        // Failures complete the load with an empty list and no key.
        this.callback.onResult(Collections.emptyList(), null);
    }
}
