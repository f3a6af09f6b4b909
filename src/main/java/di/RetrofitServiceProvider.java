/*
 * Builds an ApiService from a client derived from ApiClient.httpClient. The derived client gets an
 * added ResponseInterceptor and has 60 seconds passed to three builder calls. That client is then
 * set on a builder created from ApiClient.retrofit, and the built result creates the service.
 */
package di;

import java.util.concurrent.TimeUnit;

import api.ApiService;
import bf.d_2;
import bf.g_2;
import network.ApiClient;
import network.ResponseInterceptor;
import okhttp3.OkHttpClient;

public final class RetrofitServiceProvider implements d_2 {
    @Override
    public final Object get() {
        // OkHttpClient.newBuilder starts from a copy of the shared client's configuration, so
        // changes below apply to the new client rather than to ApiClient.httpClient.
        OkHttpClient.Builder builder = ApiClient.httpClient.newBuilder();
        ResponseInterceptor responseInterceptor = new ResponseInterceptor();
        builder.c.add(responseInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.a(60, unit);
        builder.b(60, unit);
        builder.c(60, unit);
        OkHttpClient modifiedClient = new OkHttpClient(builder);
        yj.c0_2 retrofit = ApiClient.retrofit;
        retrofit.getClass();
        yj.c0_2.b_2 newBuilder = new yj.c0_2.b_2(retrofit);
        newBuilder.a = modifiedClient;
        yj.c0_2 updatedRetrofit = newBuilder.d();
        Object service = updatedRetrofit.b(ApiService.class);
        g_2.d(service);
        return service;
    }
}
