/*
 * Adds five fixed headers to each request that passes through it: a JSON Accept type, the package
 * name, a user agent, the app signature and the hash that SignatureHasher computes from the app
 * context.
 */
package app.network;

import com.elsator.EasyPlexApp;

import java.io.IOException;

import agent.UserAgentProvider;
import app.util2.SignatureHasher;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class HeaderInterceptor implements Interceptor
{
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException
    {
        Request original = chain.request();

        // Build new request
        Request.Builder builder = original.newBuilder();
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request stays alongside the new one.
        builder.addHeader("Accept", "application/json"); // if necessary, say to consume JSON
        builder.addHeader("packagename", "com.elsator");
        builder.addHeader("User-Agent", UserAgentProvider.getUserAgent());
        builder.addHeader("signature", EasyPlexApp.getSignature());
        builder.addHeader("hash256", SignatureHasher.getSignatureHash(EasyPlexApp.appContext));

        Request request = builder.build();
        return chain.proceed(request);
    }
}
