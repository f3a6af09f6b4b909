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

    /** This device, whose id the history and resume rows carry (the Android id, as AppUtils.getDeviceId gives it). */
    public Device getDevice() {
        return new Device(app.util2.AppUtils.getDeviceId(com.elsator.EasyPlexApp.appContext));
    }

    /** A device as the rows name it: its id. */
    public static final class Device {
        private final String id;

        public Device(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
