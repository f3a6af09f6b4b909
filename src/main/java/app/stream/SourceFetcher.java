/*
 * Starts a request through the HttpClient obtained for the given context, for one URL and method.
 * The QualityCallback is wrapped in a CallbackHolder that both the response handler and the
 * ObserverAdapter receive.
 */
package app.stream;

import android.content.Context;

import http.HttpClient;
import observers.ObserverAdapter;
import resolver.LinkResolver.QualityCallback;
import webrequest.ResponseRequest;

/**
 * Queues a {@link ResponseRequest} whose result is handed to a
 * {@link QualityCallback}.
 */
public final class SourceFetcher {
    public static void fetch(final Context context, final String url, final String method,
                             final QualityCallback callback) {
        final CallbackHolder holder = new CallbackHolder(callback);
        // The holder, not the bare callback, is passed to both listeners, so they report to the
        // same QualityCallback.
        HttpClient.getInstance(context).addRequest(new ResponseRequest(new androidx.fragment.app.e_2(holder, context),
                new ObserverAdapter(holder), url, method));
    }

}
