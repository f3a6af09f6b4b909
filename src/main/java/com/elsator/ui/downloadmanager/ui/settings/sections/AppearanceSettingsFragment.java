package com.elsator.ui.downloadmanager.ui.settings.sections;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * The appearance section of the download manager's settings. After a change that needs the screens
 * drawn anew, the main screen is started again (handlers2 MultiActionClickListener3 kind 3); its
 * callers reach the fragment's own calls under the short names they use (r, x0, g, C).
 */
public class AppearanceSettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(requireContext()));
    }

    /** The hosting activity (requireActivity()). */
    public final FragmentActivity r() {
        return requireActivity();
    }

    /** Starts a screen (startActivity). */
    public final void x0(Intent intent) {
        startActivity(intent);
    }

    /** The preference under a key (findPreference). */
    public final <T extends Preference> T g(CharSequence key) {
        return findPreference(key);
    }

    /** A string resource (getString). */
    public final String C(int resId) {
        return getString(resId);
    }
}
