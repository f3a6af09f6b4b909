package bd;

import android.content.SharedPreferences;

/**
 * The user's paid state as the settings screen keeps it: the "premuim" flag that
 * SubscriptionInfoCallback stores from the user record (1 paid, 0 not). Nothing here grants it:
 * absent means unpaid. clear() drops it with the other stores when the app data is cleared.
 */
public class BillingManager {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public BillingManager(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    public boolean isPremium() {
        return preferences.getInt("premuim", 0) == 1;
    }

    public void clear() {
        editor.remove("premuim").apply();
    }
}
