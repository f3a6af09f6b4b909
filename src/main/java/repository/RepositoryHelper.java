package repository;

import android.content.Context;

import app.preferences.AppPreferences;
import storage.DownloadSettings;

/**
 * Hands out the download manager's shared parts; getSettings gives its settings (one per process).
 */
public final class RepositoryHelper {
    private static AppPreferences settings;

    private RepositoryHelper() {
    }

    public static synchronized DownloadSettings getSettings(Context context) {
        if (settings == null) {
            settings = new AppPreferences(context.getApplicationContext());
        }
        return settings;
    }
}
