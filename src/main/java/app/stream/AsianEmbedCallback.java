/*
 * Resolves a stream in two requests. The first response is searched for a data-video attribute
 * pointing at the embed host, and that player page is then fetched with a desktop browser user
 * agent. Its single-quoted file value ending in m3u8 becomes one "Normal" quality. An error from
 * either request, or no m3u8 match, ends in callback.onFailure, and onQualities is called only
 * from the inner listener.
 */
package app.stream;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callbacks.ResponseListener;
import timber.log.Timber;
import app.util4.QualityOption;
import networking.RequestFactory;
import requests.NetworkRequest;
import resolver.LinkResolver.QualityCallback;

/**
 * Loads the asianembed player page linked from the response and extracts
 * its m3u8 stream.
 */
public final class AsianEmbedCallback implements ResponseListener {
    public final QualityCallback callback;

    public AsianEmbedCallback(final QualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        // The lazy group takes the path after the host up to the first closing quote, so the full
        // URL is rebuilt by putting the same host back in front.
        final Matcher embedMatcher = Pattern.compile("data-video=\"https://asianembed.io/(.*?)\"", Pattern.MULTILINE).matcher(response);
        final NetworkRequest.RequestSpec request = RequestFactory.get("https://asianembed.io/" + (embedMatcher.find() ? embedMatcher.group(1) : null));
        // The user agent is set on the spec before build(), so it applies to the player-page
        // request.
        request.userAgent = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
        request.build().getAsString(new ResponseListener() {
            @Override
            public void onResponse(final String response) {
                // Extract the m3u8 from the player page
                final Pattern pattern = Pattern.compile("file:\\s*'((?:\\\\.|[^\"\\\\])*.m3u8)'", Pattern.MULTILINE);
                // This pattern expects single quotes around the value, unlike the double-quoted
                // form in StreamUrlExtractor. The capture allows backslash escapes, excludes
                // double quotes, and must end in m3u8 right before the closing quote.
                final Matcher matcher = pattern.matcher(response);
                final String streamUrl = matcher.find() ? matcher.group(1) : null;
                Timber.d(streamUrl);

                // One option is always built, but it is only added when streamUrl was found.
                ArrayList<QualityOption> qualities = new ArrayList<>();
                QualityOption option = new QualityOption();
                option.label = "Normal";
                option.url = streamUrl;
                if (streamUrl != null) qualities.add(option);

                if (qualities.isEmpty()) {
                    callback.onFailure();
                    return;
                }
                callback.onQualities(qualities, false);
            }

            @Override
            public void onError(final ANError anError) {
                // A failed player-page request is reported the same way as a failed outer request.
                callback.onFailure();
            }
        });
    }

    @Override
    public void onError(final ANError anError) {
        callback.onFailure();
    }
}
