package com.elsator.ui.downloadmanager.ui.settings.sections;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.elsator.R;

import app.common.PreferenceStore;
import app.playback.CallbackAdapter;
import app.storage.AppDatabase;

/**
 * The download manager's storage settings: the folder downloads are saved in and the folder they
 * move to when done. A tap opens the system folder picker; CallbackAdapter stores the picked folder.
 */
public class StorageSettingsFragment extends PreferenceFragmentCompat {
    /** The request code of the folder picker (the system picker is reached through the result API). */
    public static final int requestCode = 1;

    public PreferenceStore prefs;
    public FolderPicker folderPicker;
    /** The key of the folder preference whose picker is open. */
    public String pendingPrefKey;

    /** The system folder picker and the file system that serves the picked folders. */
    public static final class FolderPicker {
        public final AppDatabase.FileSystem fileSystem;
        public final ActivityResultLauncher<Uri> launcher;

        public FolderPicker(AppDatabase.FileSystem fileSystem, ActivityResultLauncher<Uri> launcher) {
            this.fileSystem = fileSystem;
            this.launcher = launcher;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prefs = new PreferenceStore(requireContext());
        folderPicker = new FolderPicker(AppDatabase.getFileSystem(requireContext()),
                registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new CallbackAdapter(this, 0)::onActivityResult));
        // The preferences (onCreatePreferences, run by the fragment's own onCreate) read the store and the picker.
        super.onCreate(savedInstanceState);
        // A picker opened before the screen was recreated (a rotation) answers the new screen: for the preference it was opened for.
        if (savedInstanceState != null) {
            pendingPrefKey = savedInstanceState.getString("pendingPrefKey");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pendingPrefKey", pendingPrefKey);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        screen.addPreference(folderPreference(R.string.pref_key_save_downloads_in, R.string.pref_title_save_downloads_in));
        screen.addPreference(folderPreference(R.string.pref_key_move_after_download_in, R.string.pref_title_move_after_download_in));
        setPreferenceScreen(screen);
    }

    private Preference folderPreference(int keyRes, int titleRes) {
        Preference preference = new Preference(requireContext());
        preference.setKey(getString(keyRes));
        preference.setTitle(titleRes);
        // The folder the download manager uses now: the picked one, else its default (AppPreferences).
        app.preferences.AppPreferences folders = new app.preferences.AppPreferences(requireContext());
        String stored = keyRes == R.string.pref_key_save_downloads_in ? folders.getSaveDownloadsPath() : folders.getMoveAfterDownloadPath();
        preference.setSummary(folderPicker.fileSystem.moduleFor(Uri.parse(stored)).getDisplayPath(Uri.parse(stored)));
        preference.setOnPreferenceClickListener(p -> {
            pendingPrefKey = p.getKey();
            folderPicker.launcher.launch(null);
            return true;
        });
        return preference;
    }
}
