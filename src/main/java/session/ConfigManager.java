package session;

import android.content.SharedPreferences;

/**
 * Holds the API check flags that the update check stores (ENABLE_API_CHECK_HASH_256,
 * ENABLE_API_AUTH) in the app's preferences.
 */
public final class ConfigManager {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public ConfigManager(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }
}
