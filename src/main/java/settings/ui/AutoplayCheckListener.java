/*
 * Saves the autoplay switch state as the boolean autoplay_check in the settings screen's
 * preferences whenever it is toggled.
 */
package settings.ui;

import android.widget.CompoundButton;

import com.elsator.ui.settings.SettingsActivity;

public final class AutoplayCheckListener
    implements CompoundButton.OnCheckedChangeListener {
  public final SettingsActivity activity;

  public AutoplayCheckListener(
      SettingsActivity settingsActivity) {
    this.activity = settingsActivity;
  }

  @Override
  public final void onCheckedChanged(
      CompoundButton compoundButton, boolean isChecked) {
      SettingsActivity settingsActivity = this.activity;
      if (isChecked) {
          // apply() updates the in-memory preferences at once and writes to disk in the
          // background.
          settingsActivity.prefsEditor.putBoolean("autoplay_check", true).apply();
      } else {
          settingsActivity.prefsEditor.putBoolean("autoplay_check", false).apply();
      }
  }
}
