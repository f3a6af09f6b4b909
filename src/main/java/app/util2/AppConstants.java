package app.util2;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Process-wide strings set once when the class loads; lastError, appName and language stay
 * writable.
 */
public abstract class AppConstants {
    public static final String deviceId;
    public static final String quaternaryValue;
    public static final String primaryValue;
    public static final String panelApiUrl;
    public static final String tertiaryValue;
    public static final String secondaryValue;
    public static String lastError = "";
    public static String appName = "Media Center";
    public static String language = "";
    /** The packages of the external players VLC and MX Player. */
    public static final String vlcPkg = "org.videolan.vlc";
    public static final String mxPkg = "com.mxtech.videoplayer.ad";
    /** The app's own server (the panel), under the names its callers use. */
    public static final String BASE_URL;
    public static final String baseUrl;
    public static final String serverUrl;
    /** Read by SplashActivity before anything else, so that these values are set first. */
    public static final String baseValue;
    /** The movie database API, the subtitles API and the file host API, by the names callers use. */
    public static final String movieApiUrl;
    public static final String subtitlesApiUrl;
    public static final String fileApiUrl;
    /** Preference key of the access code that code login saves (LoginMatchObserver) and reads back (LoginActivity). */
    public static final String ACCESS_CODE = "access_code";
    public static final String UNLOCK_CODE_KEY = ACCESS_CODE;
    /** The request headers of the source the user picked last (set by the source pickers). */
    public static String userAgent;
    public static String header;
    public static String referer;
    public static String referrer;
    public static String playerUserAgent;
    public static String playerHeader;
    /** The stream resolver's token, shared by every LinkResolver; none is configured (null). */
    public static String resolverToken;
    public static String streamUserAgent;
    public static String streamHeader;
    /** The link, server and options of the source picked last. */
    public static String streamLink;
    public static String streamServer;
    public static String streamOption;
    public static String streamExtra;
    /** The browser user agent the app sends when it resolves hosted links (as AsianEmbedCallback does). */
    public static final String defaultUserAgent = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
    public static final String defaultAgent = defaultUserAgent;
    public static final String USER_AGENT = defaultUserAgent;
    /** The VAST ad tag URL (VastCallback sets it under the panel when the backend has a custom one). */
    public static String vastUrl;
    /** The key the source choosers hand to LinkResolver.resolverKey (StreamChoiceListener, download ActionClickListener);
     *  no value of it stands in the tree and LinkResolver reads none, so it stays unset. */
    public static String RESOLVER_KEY;
    /** The resolver key under the name the player's source list hands to LinkResolver.apiKey (unset, as RESOLVER_KEY). */
    public static String resolverApiKey;
    /** The resolver setting the player's episode list hands to LinkResolver.config (unset, as RESOLVER_KEY: LinkResolver reads none). */
    public static String RESOLVER_CONFIG;
    /** The resolver's referer for a series cast-type stream (QualityPickListener): the panel URL, as PlayClickListener hands LinkResolver.baseUrl; set in the static block. */
    public static String castAppId;
    /** The cuepoint URL used when none is stored under "cuepointUrl" (di.CuepointUrlProvider); no value of it
     *  stands in the tree, so it stays unset, as RESOLVER_KEY. */
    public static String defaultCuepointUrl;

    static {
        // Reading this field makes ShareHelper finish its static setup before these values are
        // set.
        androidx.lifecycle.MutableLiveData<String> helperState = ShareHelper.state;
        Charset charset = StandardCharsets.UTF_8;
        // The panel URL is encoded and then decoded straight back, so panelApiUrl equals the
        // literal.
        String encodedPanelUrl = new String(Base64.encode("https://admin.media-center.example/api/".getBytes(charset), 0));
        // Flag 0 is Base64.DEFAULT; the decoded bytes are read back with the platform charset.
        primaryValue = new String(Base64.decode("aHR0cHM6Ly9hcGkudGhlbW92aWVkYi5vcmcvMy8=".getBytes(charset), 0));
        panelApiUrl = new String(Base64.decode(encodedPanelUrl.getBytes(charset), 0));
        secondaryValue = new String(Base64.decode("aHR0cHM6Ly9yZXN0Lm9wZW5zdWJ0aXRsZXMub3JnLw==".getBytes(charset), 0));
        tertiaryValue = new String(Base64.decode("QXVITElSUjgyTXZyZFRUZWFRS1V4ZEE3bWxOdWswV0Q2Tm5YMmZmcG4wd3FlTVA1endrQ0NsT0hDbFJJYkNGZg==".getBytes(charset), 0));
        quaternaryValue = new String(Base64.decode("aHR0cDovL2h4ZmlsZS5jby9hcGkvZmlsZS8=".getBytes(charset), 0));
        deviceId = "";
        BASE_URL = panelApiUrl;
        baseUrl = panelApiUrl;
        serverUrl = panelApiUrl;
        baseValue = panelApiUrl;
        movieApiUrl = primaryValue;
        subtitlesApiUrl = secondaryValue;
        fileApiUrl = quaternaryValue;
        castAppId = panelApiUrl;
    }

    /** The key the app's API client sends in its "token" header (SessionInterceptor): the value decoded
     *  after the subtitles API's address in the static block above. */
    public static final String subtitlesApiKey = tertiaryValue;
}
