package di;

import java.util.concurrent.TimeUnit;

import app.network.Repository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network.ApiClient;
import network.ResponseInterceptor;
import okhttp3.OkHttpClient;

/**
 * Builds ApiService on a copy of ApiClient's client with an extra interceptor and 60-second
 * timeouts.
 */
public final class RetrofitServiceProvider implements Factory {
    @Override
    public final Object get() {
        // newBuilder copies the shared client, so the shared one is left unmodified.
        OkHttpClient.Builder builder = ApiClient.httpClient.newBuilder();
        ResponseInterceptor responseInterceptor = new ResponseInterceptor();
        builder.addInterceptor(responseInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // All three timeouts set the same 60 seconds.
        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);
        OkHttpClient modifiedClient = new OkHttpClient(builder);
        retrofit2.Retrofit retrofit = ApiClient.retrofit;
        retrofit.getClass();
        // Copy of the shared Retrofit with only the HTTP client replaced.
        retrofit2.Retrofit.Builder newBuilder = retrofit.newBuilder();
        newBuilder.client(modifiedClient);
        retrofit2.Retrofit updatedRetrofit = newBuilder.build();
        Object service = updatedRetrofit.create(Repository.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
