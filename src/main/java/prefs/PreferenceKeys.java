package prefs;

import security.PrefsCheck;

/**
 * The app-verification flag under the names the series screen's details observer reads it
 * (handlers2 SerieDetailsObserver): the same key and refusal default as security.PrefsCheck, so a
 * refused or never-run status check still closes the screen.
 */
public final class PreferenceKeys {

    private PreferenceKeys() {
    }

    /** The preference key of the flag (HomeFragment.getPrefKey()). */
    public static String key() {
        return PrefsCheck.checkKey();
    }

    /** The refusal value HomeFragment writes when the status is refused. */
    public static String defaultValue() {
        return PrefsCheck.defaultValue();
    }
}
