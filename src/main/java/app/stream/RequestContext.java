/*
 * Pairs an Android Context with the QualityCallback that receives the result, holding both in
 * final fields.
 */
package app.stream;

import android.content.Context;

import resolver.LinkResolver.QualityCallback;

public final class RequestContext {
    public final Context context;
    public final QualityCallback callback;

    public RequestContext(final Context context, final QualityCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
