package app.stream;

/**
 * Resets the WebView and delivers a null result.
 */
public final class ResetWebViewTask implements Runnable {
    @Override
    public void run() {
        if (WebViewLoader.webView != null) {
            WebViewLoader.webView.loadUrl("about:blank");
        }
        WebViewLoader.deliverResult(null);
    }
}
