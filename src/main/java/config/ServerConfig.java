package config;

import app.network.ApiClient;
import app.ui.home.HomeFragment;
import okhttp3.OkHttpClient;

/**
 * The server-check values the di/ providers read: the preference key of the app-verification flag
 * (the one HomeFragment's status check writes under) and the app's shared HTTP client.
 */
public final class ServerConfig {
    /** The shared client (ApiClient.httpClient). */
    public static final OkHttpClient httpClient = ApiClient.httpClient;

    private ServerConfig() {
    }

    /** The preference key of the verification flag (HomeFragment.getPrefKey()). */
    public static String configKey() {
        return HomeFragment.getPrefKey();
    }
}
