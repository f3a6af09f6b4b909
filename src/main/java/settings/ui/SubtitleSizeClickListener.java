/*
 * Handles a pick in the subtitle size dialog: it stores the chosen size string as subs_size, shows
 * it in the current-size text on the settings screen, then closes the dialog.
 */
package settings.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.elsator.R;
import com.elsator.ui.settings.SettingsActivity;

import java.util.ArrayList;

public final class SubtitleSizeClickListener implements DialogInterface.OnClickListener {
    /**
     * Size labels in dialog order; the clicked index selects one, and it is stored as a string,
     * not a number.
     */
    public final ArrayList options;
    public final SettingsActivity activity;

    public SubtitleSizeClickListener(SettingsActivity settingsActivity, ArrayList arrayList) {
        this.activity = settingsActivity;
        this.options = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.prefsEditor.putString("subs_size", (String) this.options.get(which)).apply();
        settingsActivity.prefs.getString("subs_size", "16f");
        TextView textView = settingsActivity.binding.textCurrentSubtitleSize;
        String string = settingsActivity.getString(R.string.current_subtitle);
        android.content.SharedPreferences sharedPreferences = settingsActivity.prefs;
        // The value is read back from preferences, with 16f only when the key is absent, and
        // placed into the current_subtitle format.
        textView.setText(String.format(string, sharedPreferences.getString("subs_size", "16f")));
        dialogInterface.dismiss();
    }
}
