package storage;

import app.preferences.PreferenceStore;

/**
 * The download manager's settings (save folder, connections, pieces) as the add-download flow reads
 * them; AppPreferences holds them.
 */
public interface DownloadSettings extends PreferenceStore {

    /** The folder new downloads are saved in, as a uri (file://...). */
    default String getSaveDirUri() {
        return getSaveDownloadsPath();
    }
}
