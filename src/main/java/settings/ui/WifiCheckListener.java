/*
 * Writes the wifi switch state to the settings screen's preferences as the boolean wifi_check on
 * every toggle.
 */
package settings.ui;

import android.widget.CompoundButton;

import com.elsator.ui.settings.SettingsActivity;

public final class WifiCheckListener
    implements CompoundButton.OnCheckedChangeListener {
  public final SettingsActivity activity;

  public WifiCheckListener(SettingsActivity settingsActivity) {
    this.activity = settingsActivity;
  }

  @Override
  public final void onCheckedChanged(
      CompoundButton compoundButton, boolean isChecked) {
      SettingsActivity settingsActivity = this.activity;
      if (isChecked) {
          // Both branches use the same editor, so the stored value always equals isChecked.
          settingsActivity.prefsEditor.putBoolean("wifi_check", true).apply();
      } else {
          settingsActivity.prefsEditor.putBoolean("wifi_check", false).apply();
      }
  }
}
