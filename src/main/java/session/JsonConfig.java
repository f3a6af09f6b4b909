package session;

import android.content.SharedPreferences;

/**
 * Holds the VAST ad settings (link, clickThroughUrl, customVast, duration) that VastCallback
 * stores in the app's preferences.
 */
public final class JsonConfig {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public JsonConfig(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }
}
