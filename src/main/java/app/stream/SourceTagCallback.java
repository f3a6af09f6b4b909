/*
 * Takes the src of the first source tag in an HTML response and uses it unchanged as the stream
 * URL, delivering it as a single "Normal" quality. No match, or a request error, gives onFailure.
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

public final class SourceTagCallback implements ResponseListener {
    public final QualityCallback callback;

    public SourceTagCallback(final QualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        ArrayList<QualityOption> qualities = new ArrayList<>();
        final Pattern pattern = Pattern.compile("<source[^>]+src=\"([^\">]+)\"", Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(response);
        final String url = matcher.find() ? matcher.group(1) : null;

        if (url != null) {
            Timber.d("URL IS :%s", url);
            QualityOption option = new QualityOption();
            option.label = "Normal";
            option.url = url;
            qualities.add(option);
        }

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
