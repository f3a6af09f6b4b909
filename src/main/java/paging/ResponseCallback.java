package paging;

import java.util.Collections;
import java.util.List;

import model.TitlePage;
import media.MediaTitle;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;

/**
 * Hands a successful page from loadAfter on to the transport. An unsuccessful response or a failed
 * call completes the load on the transport with an empty list and no key.
 */
public final class ResponseCallback implements Callback<TitlePage> {

    public final PageKeyedDataSource.LoadParams params;
    public final LoadCallback transport;

    public ResponseCallback(PageKeyedDataSource.LoadParams params, LoadCallback transport) {
        this.transport = transport;
        this.params = params;
    }

    @Override
    public void onResponse(Call<TitlePage> call, Response<TitlePage> response) {
        // Only successful responses are read; on any other status the body is not touched.
        if (response.isSuccessful()) {
            List<MediaTitle> list = response.body().getData();
            transport.onResult(list, (Integer) params.key + 1);
        } else {
            transport.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public void onFailure(Call<TitlePage> call, Throwable t) {
        // Failures complete the load with an empty list and no key.
        transport.onResult(Collections.emptyList(), null);
    }
}
