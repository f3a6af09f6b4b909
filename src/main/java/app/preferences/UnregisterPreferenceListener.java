/*
 * When run as an RxJava Action, removes the held change listener from the SharedPreferences inside
 * the given AppPreferences. SharedPreferences matches listeners by instance, so this must be the
 * same object that was registered.
 */
package app.preferences;

/**
 * Cleanup action that unregisters a preference change listener.
 */
public final class UnregisterPreferenceListener implements io.reactivex.functions.Action {
    public final AppPreferences preferences;
    public final PreferenceChangeListener listener;

    public UnregisterPreferenceListener(AppPreferences appPreferences, PreferenceChangeListener preferenceChangeListener) {
        this.preferences = appPreferences;
        this.listener = preferenceChangeListener;
    }

    @Override
    public final void run() {
        this.preferences.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
