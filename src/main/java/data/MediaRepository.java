package data;

import app.network.Repository;
import settings.AppSettings2;

/**
 * The languages tab's sources: the API that lists the languages (configuration/languages) and
 * the backend settings that hold its key.
 */
public class MediaRepository {
    public final Repository languagesApi;
    public final AppSettings2 settingsManager;

    public MediaRepository(Repository languagesApi, AppSettings2 settingsManager) {
        this.languagesApi = languagesApi;
        this.settingsManager = settingsManager;
    }
}
