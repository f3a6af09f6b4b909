/*
 * Finds a stream URL on a response line that mentions sources and hands it to
 * SourceUtils.addQuality as a "Normal" entry. It reports onQualities when a URL is found, and
 * onFailure when none is found or the request errors.
 */
package app.stream;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callbacks.ResponseListener;
import timber.log.Timber;
import app.util4.QualityOption;
import resolver.LinkResolver.QualityCallback;
import util.SourceUtils;

/**
 * Extracts an HTTPS "sources" URL from a response body using a regex.
 */
public final class HttpsSourceCallback implements ResponseListener {
    public final QualityCallback callback;

    public HttpsSourceCallback(final QualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        final Pattern pattern = Pattern.compile(".*sources.*(https:.*)\".*", Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(response);
        final String url = matcher.find() ? matcher.group(1) : null;
        if (url != null) {
            Timber.d(url);
            ArrayList<QualityOption> qualities = new ArrayList<>();
            SourceUtils.addQuality(url, "Normal", qualities);
            callback.onQualities(qualities, false);
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onError(final ANError anError) {
        // Errors are logged here and reported to the callback as a failure.
        Timber.d("Error : %s", anError.getMessage());
        callback.onFailure();
    }
}
