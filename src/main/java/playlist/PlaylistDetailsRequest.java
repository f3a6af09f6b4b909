package playlist;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import app.network.ApiClient;
import app.network.Repository;
import media.MediaTitle;
import settings.AdManager;
import settings.AppSettings2;

/**
 * A user's list of one type (app.database.ItemSource kind 1: the favourites screens hand the account
 * id, the type "movies", "animes" ... as playlist id): pages 1, 2 ... of user/{id}/{type}, ending at
 * the answer's last page; loads run off the main thread.
 */
public final class PlaylistDetailsRequest extends DataSource.Factory<Integer, MediaTitle> {
    public final String query;
    public final AppSettings2 session;
    public final String playlistId;
    public final AdManager profile;

    public PlaylistDetailsRequest(String query, AppSettings2 session, String playlistId, AdManager profile) {
        this.query = query;
        this.session = session;
        this.playlistId = playlistId;
        this.profile = profile;
    }

    @NonNull
    @Override
    public DataSource<Integer, MediaTitle> create() {
        // The account's list pages, as sources.ItemSource reads them.
        return new sources.ItemSource.UserListSource(ApiClient.retrofit.create(Repository.class), query, playlistId);
    }
}
