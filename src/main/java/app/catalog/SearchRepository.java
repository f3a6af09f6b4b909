package app.catalog;

import app.dao.ApiClient;
import app.dao.DataSource;
import media.MediaTitle;
import app.network.Repository;
import settings.AppSettings2;

/**
 * Search facade whose queries go through the repository passed as the first constructor argument,
 * combined with a parameter read from the current user session.
 */
public final class SearchRepository {
    public final Repository database;
    public final ApiClient settings;
    public final DataSource preferences;
    public Repository dataSource;
    // The TMDB service: a Repository on the TMDB client (credits, external ids, languages).
    public Repository tmdbApi;
    public AppSettings2 userSession;
    // The same session under the name the anime screen reads (set with userSession by the factory).
    public AppSettings2 settingsManager;

    public SearchRepository(Repository database, ApiClient settings, DataSource preferences) {
        this.database = database;
        this.settings = settings;
        this.preferences = preferences;
    }

    /**
     * Requires userSession to be set first; it is assigned only after construction, so calling
     * search on a bare instance throws a NullPointerException.
     */
    public final io.reactivex.rxjava3.core.Observable<MediaTitle> search(String query) {
        String s1 = userSession.getSettings().getQueryParam();
        return this.database.getAnimeDetail(query, s1);
    }

    /** The session (= userSession) under the name the anime season source reads (app.database.FilterFunction kind 1). */
    public AppSettings2 getSession() {
        return userSession;
    }
}
