package app.preferences;

/**
 * User-defined download settings (AppPreferences reads them from the shared preferences); the
 * same settings PreferenceStore names.
 */
public interface PreferenceSettings extends PreferenceStore, storage.DownloadSettings {
}
