/*
 * The activity hosts a preference fragment that is built in code, not from XML. The fragment is
 * added only when there is no saved state. On recreation the fragment manager restores it by
 * itself, and adding it again would stack a second copy.
 */
package com.elsator.ui.player.cast.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.elsator.R;

/**
 * The Cast settings screen, opened from the Cast menu: it shows the app's version.
 */
public class CastPreference extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CastPreferenceFragment())
                    .commit();
        }
    }

    /** The preferences of the screen. */
    public static class CastPreferenceFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
            Preference version = new Preference(requireContext());
            // trim removes any spaces around the resource string.
            version.setTitle(getString(R.string.version).trim());
            String name;
            try {
                // Flags 0 asks for basic package info, which is enough to read versionName.
                name = requireContext().getPackageManager()
                        .getPackageInfo(requireContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // If the lookup fails, the row shows only its title, with no summary.
                name = null;
            }
            version.setSummary(name);
            screen.addPreference(version);
            setPreferenceScreen(screen);
        }
    }
}
