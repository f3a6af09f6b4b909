/*
 * First stage of a two-request chain. When the GET for url succeeds, its body is ignored and the
 * same url is fetched again, and SourceListCallback parses that second response. A failed first
 * request goes straight to onFailure, and the second stage is never started.
 */
package app.stream;

import resolver.LinkResolver;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

public final class ScriptFetchCallback implements StringRequestListener {
    public final String url;
    public final LinkResolver.QualityCallback callback;

    public ScriptFetchCallback(String url, LinkResolver.QualityCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onResponse(String body) {
        timber.log.Timber.i(this.url, new Object[0]);
        AndroidNetworking.get(this.url).build().getAsString(new SourceListCallback(this));
    }

    @Override
    public final void onError(ANError err) {
        this.callback.onFailure();
    }
}
