/*
 * Ties an AppCompatActivity to a request for several permissions and records the user's
 * notification choice in app preferences. The constructor registers a launcher whose
 * PermissionResultCallback routes results to the given PermissionCallback. The launcher must be
 * registered before the activity starts, so the helper has to be built while the activity is being
 * created.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

import app.core.Injector;
import app.preferences.AppPreferences;
import app.preferences.FileUtils;
import com.elsator.R;

/**
 * Registers the permission request launcher and stores the notification permission preference.
 */
public final class NotificationPermissionHelper {
    public final AppPreferences preferences;
    public final Context context;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public NotificationPermissionHelper(androidx.appcompat.app.AppCompatActivity activity, NotificationPermissionHelper.PermissionCallback cb) {
        // Keeps the application context rather than the activity, and uses it to obtain the
        // preferences.
        this.context = activity.getApplicationContext();
        this.preferences = Injector.providePreferences(context);
        this.launcher = activity.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
                new PermissionResultCallback(this, cb, activity));
    }

    public final void saveNotificationPreference(boolean allowed) {
        // Writes only on API 33 and above, where notifications need a runtime permission. The
        // stored value is the inverse of allowed, so a denial writes true and a grant writes
        // false.
        if (Build.VERSION.SDK_INT >= 33) {
        FileUtils.putBooleanPreference(preferences.context, R.string.pref_key_ask_notification_permission,
                preferences.preferences.edit(), !allowed);
        }
    }

    public interface PermissionCallback {

        /**
         * Reports the storage permission result and whether a rationale should be shown.
         */
        void onStorageResult(boolean grantStatus, boolean hasBeenDenied);

        void onNotificationResult(boolean grantStatus);
    }
}
