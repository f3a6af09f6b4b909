/*
 * Turns an HTML response into a one-entry quality list. The first source tag's src attribute is
 * read as a site-relative path, prefixed with a fixed host, and handed to the QualityCallback as a
 * "Normal" option. No match, or a network error, reports onFailure instead.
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

public final class ArchiveSourceCallback implements ResponseListener {
    public final QualityCallback callback;

    public ArchiveSourceCallback(final QualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        ArrayList<QualityOption> qualities = new ArrayList<>();
        // Group 1 captures the src value up to its closing quote, and only the first match is
        // used, so a page with several source tags still yields one option. For
        // src="/download/x.mp4" the URL becomes the fixed host followed by /download/x.mp4.
        final Pattern pattern = Pattern.compile("<source[^>]+src=\"([^\">]+)\"", Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(response);
        final String path = matcher.find() ? matcher.group(1) : null;

        if (path != null) {
            final String url = "https://archive.org" + path;
            Timber.d("URL IS :%s", url);
            QualityOption option = new QualityOption();
            option.label = "Normal";
            option.url = url;
            qualities.add(option);
        }

        // The list is empty exactly when no source tag matched.
        if (qualities.isEmpty()) {
            callback.onFailure();
            return;
        }
        callback.onQualities(qualities, false);
    }

    @Override
    public void onError(final ANError anError) {
        callback.onFailure();
    }
}
