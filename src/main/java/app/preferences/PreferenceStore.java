package app.preferences;

/**
 * The download manager's settings as the network checks read them (AppPreferences implements it
 * through PreferenceSettings).
 */
public interface PreferenceStore {
    boolean isBatteryControlEnabled();

    boolean isDownloadOnlyWhenCharging();

    boolean isRoamingEnabled();

    boolean isUnmeteredConnectionsOnly();

    int getTimeout();

    String getUserAgent();

    String getSaveDownloadsPath();

    String getMoveAfterDownloadPath();
}
