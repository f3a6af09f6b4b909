package app.network;

import com.elsator.EasyPlexApp;

import java.io.IOException;

import agent.UserAgentProvider;
import app.util2.SignatureHasher;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Adds fixed identification headers to every request on the client it is attached to. The
 * signature and hash are read on each call, so every request carries the current values.
 */
public final class HeaderInterceptor implements Interceptor
{
    @Override
    public final Response a(RealInterceptorChain chain) throws IOException
    {
        Request original = chain.e;

        // Build new request
        Request.Builder builder = original.a();
        builder.a("Accept", "application/json"); // if necessary, say to consume JSON
        builder.a("packagename", "com.elsator");
        builder.a("User-Agent", UserAgentProvider.getUserAgent());
        builder.a("signature", EasyPlexApp.getSignature());
        builder.a("hash256", SignatureHasher.getSignatureHash(EasyPlexApp.appContext));

        Request request = new Request(builder);
        return chain.b(request);
    }
}
