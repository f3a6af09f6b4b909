/*
 * Keeps the push notification preference and the Firebase Messaging topic all in step: checking
 * stores true and subscribes to topic all, unchecking stores false and unsubscribes.
 */
package settings.ui;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.elsator.ui.settings.SettingsActivity;

public final class PushNotificationCheckListener
    implements CompoundButton.OnCheckedChangeListener {
  public final SettingsActivity activity;

  public PushNotificationCheckListener(SettingsActivity settingsActivity) {
    this.activity = settingsActivity;
  }

  @Override
  public final void onCheckedChanged(
      CompoundButton compoundButton, boolean isChecked) {
      final SettingsActivity settingsActivity = this.activity;
      if (isChecked) {
          settingsActivity.prefsEditor.putBoolean("switch_push_notification", true).apply();
          // The returned Task is not awaited, so the preference is stored whether or not the topic
          // change later succeeds.
          FirebaseMessaging.getInstance().subscribeToTopic("all");
      } else {
          settingsActivity.prefsEditor.putBoolean("switch_push_notification", false).apply();
          FirebaseMessaging.getInstance().unsubscribeFromTopic("all");
      }
  }
}
