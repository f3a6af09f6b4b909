package security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.ui.home.HomeFragment;

/**
 * The app-verification flag as the detail screens read it: the key HomeFragment's status check writes
 * under, and as default the value that check writes when the status is refused, so that a refused or
 * never-run check reads as refused.
 */
public final class PrefsCheck {

    private PrefsCheck() {
    }

    /** The preference key of the flag (the one HomeFragment.getPrefKey() gives). */
    public static String checkKey() {
        return HomeFragment.getPrefKey();
    }

    /** The refusal value, decoded at run time from the same value HomeFragment writes on a refusal. */
    public static String defaultValue() {
        return new String(Base64.decode("MA==".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
