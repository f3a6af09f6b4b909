/*
 * Loads the user's list entries from either the local or the remote repository, depending on the
 * stored settings mode, and fetches the TMDB languages with the settings' key. ListProviderFactory
 * fills every field after the empty constructor.
 */
package app.catalog;

import java.util.List;

import lists.ListItem;
import app.network.Repository;
import settings.AppSettings2;

public final class ListProvider {
    public Repository remote;
    public AppSettings2 session;
    public Repository repository;
    public Repository local;

    public ListProvider() {

    }
    public final io.reactivex.rxjava3.core.Observable<List<ListItem>> loadEntries() {
        // Mode 1 reads the list by the settings' list key from local. Any other mode, such as 0,
        // asks repository by the account id.
        if (session.getSettings().getMode() == 1) {
            return this.local.fetchEntriesByKey(this.session.getSettings().getListKey());
        }
        return this.repository.fetchEntries(this.session.getSettings().id);
    }

    /** The TMDB languages (configuration/languages), with the settings' TMDB key. */
    public final io.reactivex.rxjava3.core.Observable<List<external.Language>> fetchLanguages() {
        return repository.getLanguages(session.getSettings().getTmdbApiKey());
    }

    /** The settings screen's name of {@link #fetchLanguages()}. */
    public final io.reactivex.rxjava3.core.Observable<List<external.Language>> getLanguages() {
        return fetchLanguages();
    }
}
