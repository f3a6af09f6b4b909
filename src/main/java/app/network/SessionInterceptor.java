/*
 * Attaches session credentials to each outgoing request. It calls loadTokens on the AdManager per
 * request rather than caching a token in the interceptor.
 */
package app.network;

import settings.AdManager;
import app.util2.AppConstants;
import agent.UserAgentProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SessionInterceptor implements Interceptor {

    public final AdManager session;

    public SessionInterceptor(AdManager session) {
        this.session = session;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request()
                .newBuilder();

        String accessToken = session.loadTokens().getAccessToken();
        // Without a token the request goes on unchanged, and the token, subtitles key and
        // User-Agent headers are all skipped, not only Authorization.
        if (accessToken != null) {
            request.addHeader("Authorization", "Bearer " + accessToken);
            request.addHeader("token", AppConstants.subtitlesApiKey);
            String userAgent = UserAgentProvider.getUserAgent();
            request.addHeader("User-Agent", userAgent);
        }
        return chain.proceed(request.build());
    }
}
