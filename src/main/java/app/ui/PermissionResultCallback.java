/*
 * Receives the map returned by a RequestMultiplePermissions launch and turns it into calls on
 * PermissionCallback. The storage result is reported first, together with whether a rationale
 * should be shown, and the notification result follows. The storage call is skipped when its
 * permission is missing from the map, and so is the notification call on API 33 and above.
 */
package app.ui;

import android.Manifest;
import android.os.Build;

import app.preferences.AppPreferences;
import app.util3.AndroidUtils;
import com.elsator.R;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Handles the result of the multiple permissions request.
 */
public final class PermissionResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final NotificationPermissionHelper helper;
    public final NotificationPermissionHelper.PermissionCallback callback;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public PermissionResultCallback(NotificationPermissionHelper helper,
             NotificationPermissionHelper.PermissionCallback cb,
             androidx.appcompat.app.AppCompatActivity activity) {
        this.helper = helper;
        this.callback = cb;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Keys are permission names, and each value says whether that permission was granted.
        Map<String, Boolean> resultMap = (Map<String, Boolean>) result;
        Boolean write = resultMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Below API 33 there is no notification permission to request, so it counts as granted and
        // onNotificationResult(true) is always called.
        Boolean notifications = Build.VERSION.SDK_INT >= 33 ?
                resultMap.get(Manifest.permission.POST_NOTIFICATIONS) : Boolean.TRUE;
        if (write != null) {
            boolean writeGranted = write;
            Pattern pattern = AndroidUtils.urlSchemePattern;
            // shouldShowRequestPermissionRationale is true when the user denied the permission but
            // it can still be requested again with an explanation.
            callback.onStorageResult(writeGranted, androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
        if (notifications != null) {
            boolean notificationGranted = notifications;
            AppPreferences preferences = helper.preferences;
            preferences.preferences.getBoolean(
                    preferences.context.getString(R.string.pref_key_ask_notification_permission), true);
            callback.onNotificationResult(notificationGranted);
        }
    }
}
