/*
 * Handles a pick in the subtitle background dialog: it saves the chosen label as subs_background,
 * refreshes the current-color text on the settings screen from the preferences, then closes the
 * dialog.
 */
package settings.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.elsator.R;
import com.elsator.ui.settings.SettingsActivity;

import java.util.ArrayList;

public final class SubtitleBackgroundClickListener
    implements DialogInterface.OnClickListener {
  /**
   * Labels in the order the dialog lists them; which indexes into this list, so the two must
   * match.
   */
  public final ArrayList options;
  public final SettingsActivity activity;

  public SubtitleBackgroundClickListener(
      SettingsActivity settingsActivity, ArrayList arrayList) {
      this.activity = settingsActivity;
      this.options = arrayList;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
      SettingsActivity settingsActivity = this.activity;
      // apply() updates the in-memory preferences at once, so the reads below already see the new
      // label.
      settingsActivity.prefsEditor
          .putString("subs_background", (String) this.options.get(which))
          .apply();
      SharedPreferences sharedPreferences = settingsActivity.prefs;
      sharedPreferences.getString("subs_background", "Transparent");
      TextView textView = settingsActivity.binding.textCurrentSubtitleBackground;
      String string = settingsActivity.getString(R.string.current_color);
      SharedPreferences sharedPreferences2 = settingsActivity.prefs;
      // Transparent is used only if the key is missing; picking index 2 fills the current_color
      // format with options.get(2).
      textView.setText(String.format(
              string, sharedPreferences2.getString("subs_background", "Transparent")));
      dialogInterface.dismiss();
  }
}
