package app.stream;

import app.util4.QualityOption;
import resolver.LinkResolver;

import java.util.ArrayList;

/**
 * Retrofit-style callback that reports the single URL found in the response data as one "Normal"
 * option.
 */
public final class RetrofitSourceCallback implements retrofit2.Callback<SourceResponse> {
    public final LinkResolver.QualityCallback callback;

    public RetrofitSourceCallback(LinkResolver.QualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(retrofit2.Call<SourceResponse> call, retrofit2.Response<SourceResponse> response) {
        ArrayList<QualityOption> qualities = new ArrayList<>();
        QualityOption quality = new QualityOption();
        quality.label = "Normal";
        // A non-success status, or a missing body or data, is reported as failure before the URL
        // is read.
        if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
            this.callback.onFailure();
            return;
        }
        quality.url = response.body().getData().getUrl();
        qualities.add(quality);
        // The list always holds one entry here, so onFailure is reached only through the check
        // above or the error callback.
        if (qualities.isEmpty()) {
            this.callback.onFailure();
        } else {
            this.callback.onQualities(qualities, false);
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<SourceResponse> call, Throwable err) {
        this.callback.onFailure();
    }
}
