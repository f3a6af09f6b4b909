/*
 * Chooses how to pull a stream URL from a fetched page by testing substrings of the page URL in a
 * fixed order, then delivers a one-entry "Normal" quality list or a failure. Most branches call
 * StreamUrlExtractor for a double-quoted file value ending in m3u8 or mp4. Two branches read a
 * single-quoted 'hls' value instead, and one of them base64-decodes it before use. The first
 * matching condition wins, and a URL matching none falls back to the m3u8 extractor. A request
 * error always becomes onFailure.
 */
package app.stream;

import android.util.Base64;

import com.androidnetworking.error.ANError;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callbacks.ResponseListener;
import timber.log.Timber;
import app.util4.QualityOption;
import resolver.LinkResolver.QualityCallback;

public final class HostRouterCallback implements ResponseListener {
    /**
     * The page URL that was requested; only its substrings are inspected, to select the extraction
     * branch.
     */
    public final String url;
    public final QualityCallback callback;

    public HostRouterCallback(final String url, final QualityCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        // Pick the stream URL extraction by host
        ArrayList<QualityOption> qualities = null;
        // Only the extraction step differs between branches. Each branch then wraps a non-null
        // result in a single option and reports onFailure when nothing was found.
        String streamUrl;
        // Order matters when substrings overlap: a URL containing both a substring tested here and
        // one tested later is handled by this earlier branch.
        if (url.contains("vidspeed") || url.contains("albrq") || url.contains("w.anaturk")) {
            streamUrl = StreamUrlExtractor.extractM3u8(response);

            qualities = new java.util.ArrayList<>();
            var option = new QualityOption();
            option.label = "Normal";
            option.url = streamUrl;
            if (streamUrl != null) qualities.add(option);
            if (qualities.isEmpty()) {
                callback.onFailure();
            } else {
                callback.onQualities(qualities, false);
            }
        } else if (url.contains("vidoba")) {
            streamUrl = StreamUrlExtractor.extractM3u8(response);

            qualities = new java.util.ArrayList<>();
            var option = new QualityOption();
            option.label = "Normal";
            option.url = streamUrl;
            if (streamUrl != null) qualities.add(option);
            if (qualities.isEmpty()) {
                callback.onFailure();
            } else {
                callback.onQualities(qualities, false);
            }
        } else if (url.contains("sizyreelingly") || url.contains("rationalityaloelike")) {
            final Pattern streamSbPattern = Pattern.compile("'hls':\\s*'([^']*)'", Pattern.MULTILINE);
            final Matcher streamSbMatcher = streamSbPattern.matcher(response);
            streamUrl = streamSbMatcher.find() ? streamSbMatcher.group(1) : null;

            qualities = new java.util.ArrayList<>();
            var option = new QualityOption();
            option.label = "Normal";
            option.url = streamUrl;
            if (streamUrl != null) qualities.add(option);
            if (qualities.isEmpty()) {
                callback.onFailure();
            } else {
                callback.onQualities(qualities, false);
            }
        } else if (url.contains("vidshar")) {
            streamUrl = StreamUrlExtractor.extractM3u8(response);

            qualities = new java.util.ArrayList<>();
            var option = new QualityOption();
            option.label = "Normal";
            option.url = streamUrl;
            if (streamUrl != null) qualities.add(option);
            if (qualities.isEmpty()) {
                callback.onFailure();
            } else {
                callback.onQualities(qualities, false);
            }
        } else if (url.contains("vadbom")) {
            // Pages from this host are searched for an mp4 file value rather than an m3u8 one.
            streamUrl = StreamUrlExtractor.extractMp4(response);

            qualities = new java.util.ArrayList<>();
            var option = new QualityOption();
            option.label = "Normal";
            option.url = streamUrl;
            if (streamUrl != null) qualities.add(option);
            if (qualities.isEmpty()) {
                callback.onFailure();
            } else {
                callback.onQualities(qualities, false);
            }
        } else if (url.contains("voe")  || url.contains("yodelswartlike")
                || url.contains("shannonpersonalcost") || url.contains("robertplacespace")
                || url.contains("evelynthankregion") || url.contains("lorimuchbenefit")) {
            // Extract the base64 'hls' value
            final Pattern voePattern = Pattern.compile("'hls':\\s*'([^']*)'", Pattern.MULTILINE);
            final Matcher voeMatcher = voePattern.matcher(response);
            // This is the same 'hls' capture as the earlier branch, but here the value is treated
            // as base64 text.
            final String encoded = voeMatcher.find() ? voeMatcher.group(1) : null;

            // Base64-decode
            final String decodedString = new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
            // The decoded bytes, read as UTF-8, become the stream URL placed in the option below.
            Timber.d("decodedString : %s", decodedString);
            qualities = new java.util.ArrayList<>();
            var option = new QualityOption();
            option.label = "Normal";
            option.url = decodedString;
            qualities.add(option);
            if (qualities.isEmpty()) {
                callback.onFailure();
            } else {
                callback.onQualities(qualities, false);
            }
        } else if (url.contains("vidbam")) {
            // Like the earlier mp4 branch, this reads a double-quoted file value ending in mp4.
            streamUrl = StreamUrlExtractor.extractMp4(response);

            qualities = new java.util.ArrayList<>();
            var option = new QualityOption();
            option.label = "Normal";
            option.url = streamUrl;
            if (streamUrl != null) qualities.add(option);
            if (qualities.isEmpty()) {
                callback.onFailure();
            } else {
                callback.onQualities(qualities, false);
            }
        } else if (url.contains("anavidz")) {
            streamUrl = StreamUrlExtractor.extractMp4(response);

            qualities = new java.util.ArrayList<>();
            var option = new QualityOption();
            option.label = "Normal";
            option.url = streamUrl;
            if (streamUrl != null) qualities.add(option);
            if (qualities.isEmpty()) {
                callback.onFailure();
            } else {
                callback.onQualities(qualities, false);
            }
        } else {
            // Fallback for every other host: the double-quoted file value ending in m3u8.
            streamUrl = StreamUrlExtractor.extractM3u8(response);

            qualities = new java.util.ArrayList<>();
            var option = new QualityOption();
            option.label = "Normal";
            option.url = streamUrl;
            if (streamUrl != null) qualities.add(option);
            if (qualities.isEmpty()) {
                callback.onFailure();
            } else {
                callback.onQualities(qualities, false);
            }
        }

    }

    @Override
    public void onError(final ANError anError) {
        // A failed page request is reported without trying any extraction.
        callback.onFailure();
    }
}
