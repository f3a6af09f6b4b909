package com.elsator.ui.downloadmanager.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.elsator.R;

import app.preferences.AppPreferences;

/**
 * The download manager's settings (opened from the app settings, PlayerSettingsClickListener):
 * the storage folders (StorageSettingsFragment), and switches for the conditions that AppPreferences reads (unmetered
 * connections only, roaming, only while charging, battery control), stored under its keys.
 */
public class SettingsActivity extends AppCompatActivity {

    private AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new AppPreferences(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        // The storage section: the save folder (and the folder finished downloads move to), each picked in the system's folder picker.
        android.widget.FrameLayout storage = new android.widget.FrameLayout(this);
        storage.setId(R.id.download_settings_storage);
        root.addView(storage);

        root.addView(option(R.string.download_settings_unmetered_only, R.string.pref_key_umnetered_connections_only,
                preferences.isUnmeteredConnectionsOnly()));
        root.addView(option(R.string.download_settings_roaming, R.string.pref_key_enable_roaming,
                preferences.isRoamingEnabled()));
        root.addView(option(R.string.download_settings_charging_only, R.string.pref_key_download_only_when_charging,
                preferences.isDownloadOnlyWhenCharging()));
        root.addView(option(R.string.download_settings_battery_control, R.string.pref_key_battery_control,
                preferences.isBatteryControlEnabled()));
        // Finished downloads move to the storage section's "Move finished downloads to" folder (DownloadCompletionHandler).
        root.addView(option(R.string.download_settings_move_after_download, R.string.pref_key_move_after_download,
                preferences.preferences.getBoolean(getString(R.string.pref_key_move_after_download), false)));
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.download_settings_storage, new com.elsator.ui.downloadmanager.ui.settings.sections.StorageSettingsFragment())
                    .commitNow();
        }
    }

    /** A switch showing the stored value; a change is written under the preference key at once. */
    private SwitchCompat option(int label, int key, boolean value) {
        SwitchCompat view = new SwitchCompat(this);
        view.setText(label);
        view.setChecked(value);
        String prefKey = getString(key);
        SharedPreferences store = preferences.preferences;
        view.setOnCheckedChangeListener((button, checked) -> store.edit().putBoolean(prefKey, checked).apply());
        return view;
    }
}
