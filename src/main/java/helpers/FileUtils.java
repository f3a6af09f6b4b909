package helpers;

import android.app.Activity;

/**
 * Small checks the home rows make before they show a dialog.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** True when the activity exists and is neither finishing nor destroyed (a dialog may be attached to it). */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
