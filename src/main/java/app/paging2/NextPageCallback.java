package app.paging2;

import java.util.List;

import app.model4.PagedResponse;
import media.MediaTitle;
import http.Call;
import http.Callback;
import http.Response;

import paging.LoadCallback;
import paging.PagedSource;

public final class NextPageCallback implements Callback<PagedResponse> {
    public final LoadCallback callback;
    public final PagedSource.LoadParams params;

    public NextPageCallback(PagedSource.LoadParams params, LoadCallback callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        PagedResponse paging;
        if (response.rawResponse.isSuccessful) {
            Integer page = (Integer) params.key;
            paging = response.body;
            List<MediaTitle> releaseDateList = paging.getItems();
            // The adjacent key is computed from the requested page and 1. It reaches the callback
            // together with the items, and only on success.
            com.google.android.datatransport.runtime.a_2.f(page, 1, callback, releaseDateList);
        }
    }

    @Override
    public final void onFailure(Call<PagedResponse> call, Throwable t) {}
}
