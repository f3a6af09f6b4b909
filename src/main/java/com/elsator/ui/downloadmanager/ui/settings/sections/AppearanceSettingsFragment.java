package com.elsator.ui.downloadmanager.ui.settings.sections;

import android.os.Bundle;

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
}
