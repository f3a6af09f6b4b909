package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The download manager's settings file (the app's default preferences) with the context its keys come from. */
public final class PreferenceStore {
    public final Context context;
    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
