/*
 * Pulls the first downloadUrl string out of the response with a regex, without parsing JSON. It
 * delivers that string as a single "Normal" quality, or reports failure when the key is absent or
 * the request errored.
 */
package app.stream;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callbacks.ResponseListener;
import app.util4.QualityOption;
import resolver.LinkResolver.QualityCallback;

/**
 * Extracts the {@code downloadUrl} value from a response body.
 */
public final class DownloadUrlCallback implements ResponseListener {
    public final QualityCallback callback;

    public DownloadUrlCallback(final QualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        final Pattern pattern = Pattern.compile("downloadUrl\":\"(.*?)\"", Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(response);
        final String downloadUrl = matcher.find() ? matcher.group(1) : null;

        // qualities stays null unless a URL was found, and that null is what selects the failure
        // branch below.
        ArrayList<QualityOption> qualities = null;
        if (downloadUrl != null) {
            QualityOption option = new QualityOption();
            option.url = downloadUrl;
            option.label = "Normal";
            qualities = new ArrayList<>();
            qualities.add(option);
        }

        if (qualities != null) {
            callback.onQualities(qualities, false);
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onError(final ANError anError) {
        callback.onFailure();
    }
}
