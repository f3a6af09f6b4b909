/*
 * A WebView built in code is the whole screen. onCreate sets it up and loads the intent's link.
 * onBackPressed steps back through the page history before it leaves the screen, and onDestroy
 * frees the view that onCreate made.
 */
package com.elsator.ui.player.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Web player: shows the embed page given in the extra "link" (the video sources whose embed flag is
 * set open here instead of the app's own player).
 */
public class EmbedActivity extends AppCompatActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets the embedded video start playing without a tap on the page.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // With a plain WebViewClient, links open inside this view instead of going to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);
        String link = getIntent().getStringExtra("link");
        // Without the extra, the view stays blank.
        if (link != null) {
            webView.loadUrl(link);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
