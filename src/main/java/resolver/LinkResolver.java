package resolver;

import android.content.Context;

import java.util.ArrayList;

import app.stream.SourceResolver;
import app.util4.QualityOption;

/**
 * Resolves a hoster page URL into playable qualities for the screen that created it: resolve(url)
 * (also called find(url)) hands the URL to app.stream.SourceResolver, which picks the host's
 * extraction and answers through the callback set on this instance. The static fields hold the
 * resolver settings the screens copy from the backend's settings before resolving.
 */
public class LinkResolver {

    public static String baseUrl;
    public static String apiUrl;
    public static String serverUrl;
    public static String token;
    public static String apiKey;
    public static String key;
    public static String userAgent;
    public static String agent;
    public static String referer;
    public static String preferredHost;
    public static Object resolverKey;
    public static Object resolverConfig;
    public static Object config;
    public static Object provider;
    public static Object adRequest;
    public static Object palSignals;

    public final Context context;

    public QualityCallback callback;

    public LinkResolver(Context context) {
        this.context = context;
    }

    /**
     * The callback of the next resolve only, as the home episode rows' stream pick sets it
     * (app.home.StreamItemClickListener): when set, it takes the answer of that one resolve in place
     * of callback and is cleared.
     */
    public QualityCallback qualityCallback;

    public void resolve(String url) {
        QualityCallback next = qualityCallback != null ? qualityCallback : callback;
        qualityCallback = null;
        SourceResolver.resolve(url, next, context);
    }

    public void find(String url) {
        resolve(url);
    }

    /**
     * Receives the qualities found for a link, or a failure.
     */
    public interface QualityCallback {
        void onFailure();

        void onQualities(ArrayList<QualityOption> qualities, boolean showDialog);
    }
}
