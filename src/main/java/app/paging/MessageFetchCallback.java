/*
 * Reports the result of an initial title load to the paging library. A successful response gives
 * its titles, a null previous key and 2 as the next key; an unsuccessful response or a request
 * failure gives an empty list and two null keys, leaving nothing further to load.
 */
package app.paging;

import java.util.Collections;
import java.util.List;
import model.TitlePage;
import media.MediaTitle;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;

public final class MessageFetchCallback implements Callback<TitlePage> {
    public final LoadInitialCallback callback;

    public MessageFetchCallback(LoadInitialCallback callback) {
        this.callback = callback;
    }

    @Override public final  void onResponse(Call<TitlePage> call, Response<TitlePage> response) {

        // A response that is not successful completes the load with an empty list and no keys.
        if (!response.isSuccessful()) {
            callback.onResult(Collections.emptyList(), null, null);
            return;
        }

        List<MediaTitle> list = response.body().getTitles();

        callback.onResult(list, null, 2);
    }

    @Override public final void onFailure(Call<TitlePage> call, Throwable t) {
        callback.onResult(Collections.emptyList(), null, null);
    }
}
