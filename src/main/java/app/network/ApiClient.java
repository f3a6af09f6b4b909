package app.network;

import androidx.lifecycle.w_2;

import app.prefs.AdManager;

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

import yj.c0_2;

/**
 * Holds one shared OkHttpClient and the client instances built on it. All of these fields are
 * fixed once the static initializer finishes.
 */
public final class ApiClient
{
    public static final OkHttpClient httpClient;
    public static final c0_2 retrofit;
    public static final c0_2 retrofitTranslated;
    public static final c0_2 retrofitTmdb;
    public static final c0_2 retrofitSearch;

    public static Object createService(AdManager userProfile)
    {
        // Starts from the shared client's settings but builds a separate client.
        // SessionInterceptor therefore applies only to the Repository service returned here, never
        // to the static instances.
        OkHttpClient.Builder builder = httpClient.b();
        builder.c.add(new SessionInterceptor(userProfile));
        OkHttpClient client = new OkHttpClient(builder);
        c0_2.b_2 builder1 = new c0_2.b_2(retrofit);
        builder1.a = client;
        return builder1.d().b(Repository.class);
    }

    /**
     * When the network is unavailable, rewrites the request so it can only be answered from the
     * response cache.
     */
    public static final class OfflineCacheInterceptor implements Interceptor
    {
        @Override
        public final Response a(RealInterceptorChain chain) throws IOException
        {
            Request request = chain.e;

            if (!AppUtils.isNetworkAvailable(EasyPlexApp.appContext))
            {
                Request.Builder builder = request.a();

                builder.c.g("Pragma");
                // 60 * 60 * 24 * 28 = 2,419,200 seconds, so cached entries up to 28 days stale are
                // accepted. With only-if-cached there is no network attempt, and a cache miss
                // comes back as a 504 response.
                builder.b("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28);

                request = new Request(builder);
            }
            return chain.b(request);
        }
    }


    static {
        android.support.v4.media.a_2 logging = new android.support.v4.media.a_2();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logging);
        // Level NONE keeps the logger in the chain but logs nothing.
        loggingInterceptor.d = HttpLoggingInterceptor.Level.NONE;

        File httpCacheDirectory = new File(EasyPlexApp.appContext.getCacheDir(), "responses");

        // 30 * 1024 * 1024 = 31,457,280 bytes of disk cache under the app cache dir's "responses"
        // folder.
        int cacheSize = 30 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // The logger is added before the offline rewrite, so it sits earlier in this list.
        httpClientBuilder.c.add(loggingInterceptor);
        httpClientBuilder.c.add(new OfflineCacheInterceptor());
        // All three timeouts are five minutes.
        httpClientBuilder.a(5, TimeUnit.MINUTES);
        httpClientBuilder.b(5, TimeUnit.MINUTES);
        httpClientBuilder.c(5, TimeUnit.MINUTES);

        httpClientBuilder.f = true;
        httpClientBuilder.j = true;
        httpClientBuilder.i = true;
        httpClientBuilder.l = cache;

        httpClient = new OkHttpClient(httpClientBuilder);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // LENIENT lets the parser accept malformed JSON that strict parsing would reject.
        gsonBuilder.k = Strictness.LENIENT;
        ArrayList factories = gsonBuilder.e;
        int factoryCount = factories.size();
        ArrayList hierarchyFactories = gsonBuilder.f;
        // The extra 3 slots leave room for the date, SQL timestamp and SQL date factories added
        // below.
        ArrayList allFactories = new ArrayList<>(hierarchyFactories.size() + factoryCount + 3);
        allFactories.addAll(factories);
        // Both lists are reversed, so factories registered later take priority over earlier ones.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        int dateStyle = gsonBuilder.g;
        int timeStyle = gsonBuilder.h;
        DefaultDateTypeAdapter.DateType<Date> dateType = DefaultDateTypeAdapter.DateType.b;
        boolean sqlTypesSupported = SqlTypesSupport.a;
        // Date adapters are only added when a date or time style other than the default is set
        if (dateStyle != 2 || timeStyle != 2) {
            TypeAdapterFactory dateFactory = dateType.a(dateStyle, timeStyle);
            TypeAdapterFactory sqlTimestampFactory;
            TypeAdapterFactory sqlDateFactory;
            // The SQL factories are added only when java.sql types are available on the platform.
            if (sqlTypesSupported) {
                sqlTimestampFactory = SqlTypesSupport.c.a(dateStyle, timeStyle);
                sqlDateFactory = SqlTypesSupport.b.a(dateStyle, timeStyle);
            } else {
                sqlTimestampFactory = null;
                sqlDateFactory = null;
            }
            allFactories.add(dateFactory);
            if (sqlTypesSupported) {
                allFactories.add(sqlTimestampFactory);
                allFactories.add(sqlDateFactory);
            }
        }
        Object gsonDefault = Gson.p;
        HashMap instanceCreators = new HashMap<>(gsonBuilder.d);
        ArrayList factoriesCopy = new ArrayList<>(factories);
        ArrayList hierarchyFactoriesCopy = new ArrayList<>(hierarchyFactories);
        ArrayList reflectionFilters = new ArrayList<>(gsonBuilder.o);
        Gson GSON = new Gson(gsonBuilder.a, gsonBuilder.c, instanceCreators, gsonBuilder.i, gsonBuilder.j,
                gsonBuilder.k, gsonBuilder.l, gsonBuilder.b, factoriesCopy, hierarchyFactoriesCopy, allFactories,
                gsonBuilder.m, gsonBuilder.n, reflectionFilters);

        // This is the only instance that uses the LENIENT Gson built above; the others use the
        // default converter.
        c0_2.b_2 builder = new c0_2.b_2();
        w_2<String> sharedText = AppUtils.textLiveData;
        String MOVIE_API_URL = AppConstants.panelApiUrl;
        builder.c(MOVIE_API_URL);
        OkHttpClient.Builder headerClientBuilder = httpClient.b();
        // The header interceptor is added to a derived builder, so identification headers go only
        // to panel API calls, not through the shared httpClient.
        headerClientBuilder.d.add(new HeaderInterceptor());
        builder.a = new OkHttpClient(headerClientBuilder);
        builder.a(new df.f_2());
        builder.b(new zj.a_2(GSON));
        retrofit = builder.d();

        String MOVIE_BTS_API_URL =AppConstants.movieApiUrl;
        c0_2.b_2 builder1 = new c0_2.b_2();
        builder1.c(MOVIE_BTS_API_URL);
        builder1.a = httpClient;
        builder1.a(new df.f_2());
        builder1.b(zj.a_2.c());
        retrofitTranslated = builder1.d();
        c0_2.b_2 builXderXxX = new c0_2.b_2();
        builXderXxX.c(AppConstants.fileApiUrl);
        builXderXxX.a = httpClient;
        builXderXxX.a(new df.f_2());
        builXderXxX.b(zj.a_2.c());
        builXderXxX.d();

        String MOVIE_TMDB = AppConstants.subtitlesApiUrl;
        c0_2.b_2 builderTMDB = new c0_2.b_2();
        builderTMDB.c(MOVIE_TMDB);
        builderTMDB.a = httpClient;
        builderTMDB.a(new df.f_2());
        builderTMDB.b(zj.a_2.c());
        retrofitTmdb = builderTMDB.d();

        c0_2.b_2 builderSearch = new c0_2.b_2();
        // Same base URL as retrofit, but built on the plain shared client, so search calls carry
        // no identification headers.
        builderSearch.c(MOVIE_API_URL);
        builderSearch.a = httpClient;
        builderSearch.a(new df.f_2());
        builderSearch.b(zj.a_2.c());
        retrofitSearch = builderSearch.d();
    }
}
