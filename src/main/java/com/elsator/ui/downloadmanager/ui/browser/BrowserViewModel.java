package com.elsator.ui.downloadmanager.ui.browser;

import android.webkit.WebView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * State of the download manager's browser: the address typed or opened, the page shown, and
 * whether loading was stopped or failed.
 */
public class BrowserViewModel extends ViewModel {

    /** Why a page didn't show. */
    public enum ErrorType {
        NONE,
        UNKNOWN
    }

    /** Whether a page's download offer is being looked at. */
    public enum DownloadStatus {
        NONE,
        FETCHING
    }

    /** A link a page offers for download. */
    public static final class DownloadRequest {
        public String url;

        public DownloadRequest(String url) {
            this.url = url;
        }
    }

    /** The address bar (also read as urlText and inputText). */
    public final ObservableField<String> url = new ObservableField<>("");
    public final ObservableField<String> urlText = url;
    public final ObservableField<String> inputText = url;
    /** Whether the address bar holds any text (the address bar's clear icon shows only then); follows url. */
    public final ObservableBoolean hasInput = new ObservableBoolean(url) {
        @Override
        public boolean get() {
            String text = url.get();
            return text != null && !text.isEmpty();
        }
    };
    /** The address of the page shown. */
    public final ObservableField<String> currentUrl = new ObservableField<>();
    public final ObservableField<ErrorType> errorType = new ObservableField<>(ErrorType.NONE);
    public boolean loadingStopped;

    /** Opens the address of the address bar; one without a scheme is taken as http. */
    public void load(WebView webView) {
        String address = url.get();
        if (address == null || address.trim().isEmpty()) {
            return;
        }
        address = address.trim();
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        loadingStopped = false;
        errorType.set(ErrorType.NONE);
        currentUrl.set(address);
        webView.loadUrl(address);
    }
}
