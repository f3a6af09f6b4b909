/*
 * Adds fixed headers to each outgoing OkHttp request. The mode given to the constructor picks one
 * of two branches. Each branch rebuilds the request with an Authorization-style header and an
 * Accept header for JSON, then passes it on down the chain.
 */
package app.network;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    /**
     * Read on each request: 0 selects the first branch, and any other value, negatives included,
     * falls to the default branch.
     */
    public final int mode;

    public AuthInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        switch (mode) {
            case 0: {
                Request.Builder requestBuilder = chain.request()
                        .newBuilder();
                // The decoded bytes are sent in their array text form
                requestBuilder.addHeader("Authorization",
                        Arrays.toString(Base64.decode("QmVhcmVyIEd4b05kUGhPcnNrV1laZlN3MmQ5aGdlWFRvU2xVQmFs", 0)));
                requestBuilder.addHeader("Accept", "application/json");


                // addHeader appends rather than replaces, so a header of the same name set
                // upstream is sent twice.
                return chain.proceed(requestBuilder.build());
            }
            default: {
                Request.Builder requestBuilder = chain.request()
                        .newBuilder();
                // The header name and value both come from Base64 literals decoded with flag 0
                // (Base64.DEFAULT), then turned into strings with the platform default charset.
                requestBuilder.addHeader(new String(Base64.decode("QXV0aG9yaXphdGlvbg==".getBytes((StandardCharsets.UTF_8)), 0)), new String(Base64.decode("QmVhcmVyIEd4b05kUGhPcnNrV1laZlN3MmQ5aGdlWFRvU2xVQmFs".getBytes((StandardCharsets.UTF_8)), 0)));
                requestBuilder.addHeader("Accept", "application/json");

                return chain.proceed(requestBuilder.build());
            }
        }
    }
}
