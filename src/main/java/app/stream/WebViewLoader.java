/*
 * Holds one static WebView and one static QualityCallback and turns a value reported from
 * JavaScript into the callback's result. deliverResult blanks the page, then passes a non-null
 * string on as a single "Normal" quality or reports failure for null. ErrorBridge.error posts
 * ResetWebViewTask to the main looper, which ends in that null path. callback must be set before
 * any delivery.
 */
package app.stream;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;

import app.util4.QualityOption;
import resolver.LinkResolver.QualityCallback;

public final class WebViewLoader {
    public static WebView webView;
    public static QualityCallback callback;

    public static final class ErrorBridge {
        @JavascriptInterface
        public void error(final String data) {
            // JavascriptInterface methods run off the UI thread, so the reset is posted to the
            // main looper, where WebView calls are allowed.
            new Handler(Looper.getMainLooper()).post(new ResetWebViewTask());
        }
    }

    public static void deliverResult(final String data) {
        if (webView != null) {
            webView.loadUrl("about:blank");
        }
        // A null value means no stream was found, and leads to onFailure.
        if (data != null) {
            ArrayList<QualityOption> qualities = new ArrayList<>();
            QualityOption option = new QualityOption();
            option.url = data;
            option.label = "Normal";
            qualities.add(option);
            callback.onQualities(qualities, false);
        } else {
            callback.onFailure();
        }
    }
}
