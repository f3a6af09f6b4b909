package app.paging;

import java.util.List;
import model.TitlePage;
import media.MediaTitle;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import paged.KeyedPageSource;
import paged.PageResultCallback;

/**
 * Delivers one page of titles to the paging callback after a successful response.
 */
public final class MessageBatchCallback implements Callback<TitlePage> {
    public final PageResultCallback callback;
    public final KeyedPageSource.KeyParams params;

    public MessageBatchCallback(KeyedPageSource.KeyParams params, PageResultCallback callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override public final void onResponse(Call<TitlePage> call, Response<TitlePage> response) {

        // A response that is not successful returns early, and the callback is never invoked.
        if (!response.isSuccessful()) return;

        List<MediaTitle> list = response.body().getTitles();

        // The key must be an Integer; any other type fails this cast with a ClassCastException.
        com.google.android.datatransport.runtime.a_2.f((Integer) params.key, 1, callback, list);
    }

    @Override public final void onFailure(Call<TitlePage> call, Throwable t) {

    }

}
