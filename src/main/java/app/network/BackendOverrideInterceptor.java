package app.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app's HTTP clients at another backend, such as the replacement server
 * in stubs/server: when the system property {@code easyplex.backend} holds a base URL
 * ({@code http://127.0.0.1:PORT}), every request keeps its path and query and goes to that scheme,
 * host and port instead. Without the property nothing changes and the URLs of the code stand.
 */
public final class BackendOverrideInterceptor implements Interceptor {
    public static final String PROPERTY = "easyplex.backend";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String backend = System.getProperty(PROPERTY);
        HttpUrl target = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
