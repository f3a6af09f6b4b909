package app.stream;

import app.model.QualityOption;
import app.resolver.LinkResolver;

import java.util.ArrayList;

/**
 * Retrofit-style callback that reports the single URL found in the response data as one "Normal"
 * option.
 */
public final class RetrofitSourceCallback implements yj.f_2<SourceResponse> {
    public final LinkResolver.QualityCallback callback;

    public RetrofitSourceCallback(LinkResolver.QualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void e(yj.d_2<SourceResponse> call, yj.b0_2<SourceResponse> response) {
        ArrayList<QualityOption> qualities = new ArrayList<>();
        QualityOption quality = new QualityOption();
        quality.label = "Normal";
        // Assumes a parsed body with data present; a missing body or data throws here instead of
        // reporting failure.
        quality.url = response.b.getData().getUrl();
        qualities.add(quality);
        // The list always holds one entry here, so onFailure is reached only through the error
        // callback.
        if (qualities.isEmpty()) {
            this.callback.onFailure();
        } else {
            this.callback.onQualities(qualities, false);
        }
    }

    @Override
    public final void g(yj.d_2<SourceResponse> call, Throwable err) {
        this.callback.onFailure();
    }
}
