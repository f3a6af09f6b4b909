package networking;

import requests.NetworkRequest;

/**
 * Starts a page request of a stream host (AsianEmbedCallback): a GET of the URL, whose spec the
 * caller may still change (user agent) before building it.
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    public static NetworkRequest.RequestSpec get(String url) {
        return new NetworkRequest.RequestSpec(url);
    }
}
