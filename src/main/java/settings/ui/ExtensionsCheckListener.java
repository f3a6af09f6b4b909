/*
 * Stores the extensions switch state as the boolean enable_extentions in the settings screen's
 * preferences each time it changes.
 */
package settings.ui;

import android.widget.CompoundButton;

import com.elsator.ui.settings.SettingsActivity;

public final class ExtensionsCheckListener
    implements CompoundButton.OnCheckedChangeListener {
  public final SettingsActivity activity;

  public ExtensionsCheckListener(SettingsActivity settingsActivity) {
    this.activity = settingsActivity;
  }

  @Override
  public final void onCheckedChanged(
      CompoundButton compoundButton, boolean isChecked) {
      SettingsActivity settingsActivity = this.activity;
      if (isChecked) {
          // Each toggle applies at once through the shared editor, so after rapid toggles the last
          // state is the one kept.
          settingsActivity.prefsEditor.putBoolean("enable_extentions", true).apply();
      } else {
          settingsActivity.prefsEditor.putBoolean("enable_extentions", false).apply();
      }
  }
}
