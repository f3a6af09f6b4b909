package web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * A web page shown inside the app over the current screen (the drawer's subscribe page,
 * SubscribeClickListener): the page at the given url, its links followed in the same view.
 */
public class WebViewFragment extends Fragment {
    private static final String ARG_URL = "url";

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setBackgroundColor(0xFFFFFFFF);
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
