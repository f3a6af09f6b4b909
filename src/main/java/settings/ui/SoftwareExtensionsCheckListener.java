/*
 * Persists the software extensions switch as the boolean enable_software_extentions in the
 * settings screen's preferences whenever it is toggled.
 */
package settings.ui;

import android.widget.CompoundButton;

import com.elsator.ui.settings.SettingsActivity;

public final class SoftwareExtensionsCheckListener
    implements CompoundButton.OnCheckedChangeListener {
  public final SettingsActivity activity;

  public SoftwareExtensionsCheckListener(SettingsActivity settingsActivity) {
    this.activity = settingsActivity;
  }

  @Override
  public final void onCheckedChanged(
      CompoundButton compoundButton, boolean isChecked) {
      SettingsActivity settingsActivity = this.activity;
      if (isChecked) {
          // This key is separate from enable_extentions, so the two switches are stored
          // independently.
          settingsActivity.prefsEditor.putBoolean("enable_software_extentions", true).apply();
      } else {
          settingsActivity.prefsEditor.putBoolean("enable_software_extentions", false).apply();
      }
  }
}
