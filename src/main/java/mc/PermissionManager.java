package mc;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.NotificationPermissionHelper;

/**
 * The settings screen's permission helper: app.ui.NotificationPermissionHelper (the storage and
 * notification permission result launcher) with the screen's callback names. request(askAgain)
 * records whether the notification permission is to be asked for again (the ask-notification
 * preference), as the screen does after each notification result.
 */
public class PermissionManager {
    public final NotificationPermissionHelper helper;

    public PermissionManager(AppCompatActivity activity, Callback callback) {
        this.helper = new NotificationPermissionHelper(activity, new NotificationPermissionHelper.PermissionCallback() {
            @Override
            public void onStorageResult(boolean grantStatus, boolean hasBeenDenied) {
                callback.onPermissionDenied(grantStatus, hasBeenDenied);
            }

            @Override
            public void onNotificationResult(boolean grantStatus) {
                callback.onPermissionResult(grantStatus);
            }
        });
    }

    public void request(boolean askAgain) {
        helper.saveNotificationPreference(!askAgain);
    }

    public interface Callback {
        /** The notification permission's result (always granted below API 33). */
        void onPermissionResult(boolean permissionsGranted);

        /** The storage permission's result and whether its rationale should be shown. */
        void onPermissionDenied(boolean permissionsGranted, boolean requestPermissions);
    }
}
