package settings;

import android.content.SharedPreferences;

/**
 * A state store kept in the app's preferences (app.catalog.ItemManagerFactory takes one; no
 * caller reads a member of it).
 */
public final class StateHolder {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public StateHolder(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }
}
