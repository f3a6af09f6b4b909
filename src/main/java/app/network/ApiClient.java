/*
 * Builds the shared OkHttp client and the Retrofit instances the app uses to reach its back ends,
 * once, when the class is loaded. The base client has logging, offline-cache and backend-override
 * interceptors, a 30 MiB disk cache and long timeouts. Every other client here is derived from it
 * with newBuilder, so they all share that cache. Only retrofit adds HeaderInterceptor and a
 * lenient Gson; retrofitTranslated, retrofitTmdb and retrofitSearch use the plain client and a
 * default Gson converter. createService and getService turn the retrofit setup into service
 * proxies, and createService also adds a per-user SessionInterceptor.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import settings.AdManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;
import com.elsator.EasyPlexApp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.util2.AppConstants;
import app.util2.AppUtils;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class ApiClient
{
    public static final OkHttpClient httpClient;
    public static final Retrofit retrofit;
    public static final Retrofit retrofitTranslated;
    public static final Retrofit retrofitTmdb;
    public static final Retrofit retrofitSearch;

    /**
     * Returns a Repository proxy that keeps retrofit's base URL, converter and RxJava3 adapter but
     * uses a new client: httpClient plus a SessionInterceptor built from userProfile. That client
     * is not derived from retrofit's header client, so its requests skip HeaderInterceptor. Each
     * call builds a new client and a new Retrofit.
     */
    public static Object createService(AdManager userProfile)
    {
        OkHttpClient.Builder builder = httpClient.newBuilder();
        builder.addInterceptor(new SessionInterceptor(userProfile));
        OkHttpClient client = new OkHttpClient(builder);
        Retrofit.Builder builder1 = retrofit.newBuilder();
        builder1.client(client);
        return builder1.build().create(Repository.class);
    }

    public static final class OfflineCacheInterceptor implements Interceptor
    {
        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException
        {
            Request request = chain.request();

            if (!AppUtils.isNetworkAvailable(EasyPlexApp.appContext))
            {
                Request.Builder builder = request.newBuilder();

                builder.removeHeader("Pragma");
                builder.header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28);

                request = builder.build();
            }
            return chain.proceed(request);
        }
    }


    static {
        // Runs on the first use of ApiClient and reads EasyPlexApp.appContext, so that context
        // must already be set. The logging interceptor stays at level NONE, so it logs nothing.
        HttpLoggingInterceptor.Logger logging = HttpLoggingInterceptor.Logger.DEFAULT;

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logging);
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        File httpCacheDirectory = new File(EasyPlexApp.appContext.getCacheDir(), "responses");

        // 30 * 1024 * 1024 = 31,457,280 bytes, kept in the responses folder under the app cache
        // directory.
        int cacheSize = 30 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added: logging, then the offline
        // rewrite, then the backend override, and only then the cache and network.
        httpClientBuilder.addInterceptor(loggingInterceptor);
        httpClientBuilder.addInterceptor(new OfflineCacheInterceptor());
        httpClientBuilder.addInterceptor(new BackendOverrideInterceptor());
        httpClientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        httpClientBuilder.readTimeout(5, TimeUnit.MINUTES);
        httpClientBuilder.writeTimeout(5, TimeUnit.MINUTES);

        httpClientBuilder.retryOnConnectionFailure(true);
        httpClientBuilder.followRedirects(true);
        httpClientBuilder.followSslRedirects(true);
        httpClientBuilder.cache(cache);

        httpClient = new OkHttpClient(httpClientBuilder);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing accepts JSON that strict parsing would reject; only retrofit gets this
        // Gson.
        gsonBuilder.setStrictness(Strictness.LENIENT);
        Gson GSON = gsonBuilder.create();

        Retrofit.Builder builder = new Retrofit.Builder();
        MutableLiveData<String> sharedText = AppUtils.textLiveData;
        String MOVIE_API_URL = AppConstants.panelApiUrl;
        builder.baseUrl(MOVIE_API_URL);
        // HeaderInterceptor is added as a network interceptor, so its headers go only on requests
        // that reach the network, not on responses served from the cache.
        OkHttpClient.Builder headerClientBuilder = httpClient.newBuilder();
        headerClientBuilder.addNetworkInterceptor(new HeaderInterceptor());
        builder.client(new OkHttpClient(headerClientBuilder));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create());
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GSON));
        retrofit = builder.build();

        String MOVIE_BTS_API_URL =AppConstants.movieApiUrl;
        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.baseUrl(MOVIE_BTS_API_URL);
        builder1.client(httpClient);
        builder1.addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create());
        builder1.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofitTranslated = builder1.build();
        Retrofit.Builder builXderXxX = new Retrofit.Builder();
        builXderXxX.baseUrl(AppConstants.fileApiUrl);
        builXderXxX.client(httpClient);
        builXderXxX.addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create());
        builXderXxX.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        builXderXxX.build();

        String MOVIE_TMDB = AppConstants.subtitlesApiUrl;
        Retrofit.Builder builderTMDB = new Retrofit.Builder();
        builderTMDB.baseUrl(MOVIE_TMDB);
        builderTMDB.client(httpClient);
        builderTMDB.addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create());
        builderTMDB.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofitTmdb = builderTMDB.build();

        Retrofit.Builder builderSearch = new Retrofit.Builder();
        // Uses the same base URL as retrofit but the plain httpClient, so search calls carry no
        // HeaderInterceptor headers and use a default Gson.
        builderSearch.baseUrl(MOVIE_API_URL);
        builderSearch.client(httpClient);
        builderSearch.addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create());
        builderSearch.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofitSearch = builderSearch.build();
    }

    /** The client as an object, for callers that ask it for a service (getService). */
    public static final ApiClient instance = new ApiClient();

    /** The app server's service of the given interface, on the shared retrofit instance. */
    public <T> T getService(Class<T> service) {
        // Built on retrofit, so calls through this proxy get the header client and the lenient
        // converter.
        return retrofit.create(service);
    }
}
