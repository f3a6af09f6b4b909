package com.elsator.ui.downloadmanager.ui.browser;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.ErrorConsumer;

/**
 * The download manager's browser: a web page (the intent's data, if any); a link the page offers
 * for download stops the page and opens the add-download screen for it (ErrorConsumer's
 * download-request kind).
 */
public class BrowserActivity extends AppCompatActivity {

    public BrowserViewModel viewModel;
    public WebView webView;
    public View rootLayout;
    /** Whether the page shown is among the bookmarks. */
    public boolean bookmarked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        root.addView(webView);
        setContentView(root);
        rootLayout = root;
        viewModel = new ViewModelProvider(this).get(BrowserViewModel.class);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                viewModel.currentUrl.set(url);
            }
        });
        ErrorConsumer downloadRequests = new ErrorConsumer(this, 1);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                downloadRequests.accept(new BrowserViewModel.DownloadRequest(url)));
        if (getIntent().getData() != null) {
            viewModel.url.set(getIntent().getDataString());
            viewModel.load(webView);
        }
    }
}
