package com.elsator.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The download browser's WebView: it takes part in nested scrolling, so the app bar around it
 * collapses and expands while the page scrolls.
 */
public class NestedWebView extends WebView {

    public NestedWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }
}
