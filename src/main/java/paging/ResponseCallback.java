package paging;

import java.util.List;

import app.model4.PagedResponse;
import media.MediaTitle;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import pagination.LoadCallback;
import pagination.PagedSource;

/**
 * Hands a successful page from loadAfter on to the transport. An unsuccessful response or a failed
 * call never reaches the transport, so no page is delivered for that key.
 */
public final class ResponseCallback implements Callback<PagedResponse> {

    public final PagedSource.LoadParams params;
    public final LoadCallback transport;

    public ResponseCallback(PagedSource.LoadParams params, LoadCallback transport) {
        this.transport = transport;
        this.params = params;
    }

    @Override
    public void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        // Only successful responses are read; on any other status the body is not touched.
        if (response.isSuccessful()) {
            List<MediaTitle> list = response.body().getData();
            transport.onResult(list, (Integer) params.key + 1);
        }
    }

    @Override
    public void onFailure(Call<PagedResponse> call, Throwable t) {
        // Failures are ignored
    }
}
