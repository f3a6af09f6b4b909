/*
 * Builds one shared AppPreferences lazily on the first call and returns that same instance
 * afterwards. The method is synchronized, so simultaneous first calls build only one instance.
 */
package app.core;

import android.content.Context;

import app.preferences.AppPreferences;

/**
 * Hands out the one AppPreferences of the application.
 */
public final class Injector {

    private static AppPreferences preferences;

    private Injector() {
    }

    public static synchronized AppPreferences providePreferences(Context context) {
        if (preferences == null) {
            // Built from the application context, so the cached instance keeps no activity alive.
            preferences = new AppPreferences(context.getApplicationContext());
        }
        return preferences;
    }
}
