/*
 * Parses the response as HTML with Jsoup and turns the src of each source element into a "Normal"
 * quality, so unlike the regex-based callbacks it can return several options. An empty result or a
 * request error reports onFailure, and on error the error body is printed first.
 */
package app.stream;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;

import callbacks.ResponseListener;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.Jsoup;
import timber.log.Timber;
import app.util4.QualityOption;
import resolver.LinkResolver.QualityCallback;
import org.jsoup.select.Elements;

public final class JsoupSourceCallback implements ResponseListener {
    public final QualityCallback callback;

    public JsoupSourceCallback(final QualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        ArrayList<QualityOption> qualities = new ArrayList<>();
        Element doc = Jsoup.parse(response);
        // The serialised document is checked for a source tag first; when none appears, the loop
        // is skipped and the empty list leads to failure.
        if (doc.html().contains("<source")) {
            Elements sources = doc.getElementsByTag("source");
            for (int i = 0; i < sources.size(); i++) {
                final Node source = sources.get(i);
                // Source elements without a src attribute add no option.
                if (source.hasAttr("src")) {
                    final String url = source.attr("src");
                    Timber.d("URL IS : " + url);
                    QualityOption option = new QualityOption();
                    option.label = "Normal";
                    option.url = url;
                    qualities.add(option);
                }
            }
        }

        if (qualities.isEmpty()) {
            callback.onFailure();
            return;
        }
        // Options keep the document order of their source elements.
        callback.onQualities(qualities, false);
    }

    @Override
    public void onError(final ANError anError) {
        // The error body is printed to standard output before the failure is reported.
        System.out.println(anError.getErrorBody());
        callback.onFailure();
    }
}
