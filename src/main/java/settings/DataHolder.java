package settings;

import android.content.SharedPreferences;

/**
 * The device store kept in the app's preferences (di/PreferencesStoreProvider builds it on the
 * "Preferences" file).
 */
public final class DataHolder {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public DataHolder(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    /** The app settings stored in the same preferences (the devices screen reads the device limit). */
    public update.ConfigResponse getSettings() {
        return new AppSettings2(preferences).getSettings();
    }
}
