package app.stream;

import resolver.LinkResolver;

import com.androidnetworking.error.ANError;

/**
 * First stage of a two-request chain: the first response body is ignored and the same URL is
 * requested again.
 */
public final class ScriptFetchCallback implements k7.a_2 {
    public final String url;
    public final LinkResolver.QualityCallback callback;

    public ScriptFetchCallback(String url, LinkResolver.QualityCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void a(String body) {
        timber.log.Timber.i(this.url, new Object[0]);
        // The second response goes to SourceListCallback, which reads url and callback back from
        // this instance.
        h7.a_2.a(this.url).c().d(new SourceListCallback(this));
    }

    @Override
    public final void b(ANError err) {
        this.callback.onFailure();
    }
}
