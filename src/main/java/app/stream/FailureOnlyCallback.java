/*
 * A ResponseListener that acts only on errors. A successful response triggers no callback, so the
 * QualityCallback hears from this listener only through onFailure.
 */
package app.stream;

import com.androidnetworking.error.ANError;

import callbacks.ResponseListener;
import resolver.LinkResolver.QualityCallback;

/**
 * Ignores the response and delivers a failure on error.
 */
public final class FailureOnlyCallback implements ResponseListener {
    public final QualityCallback callback;

    public FailureOnlyCallback(final QualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
    }

    @Override
    public void onError(final ANError anError) {
        callback.onFailure();
    }
}
