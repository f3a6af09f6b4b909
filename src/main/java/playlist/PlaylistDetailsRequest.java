package playlist;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.Collections;
import java.util.List;

import app.model4.PagedResponse;
import app.network.ApiClient;
import app.network.Repository;
import media.MediaTitle;
import settings.AdManager;
import settings.AppSettings2;
import timber.log.Timber;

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
        return new ListSource(ApiClient.retrofit.create(Repository.class), this);
    }

    public static final class ListSource extends PageKeyedDataSource<Integer, MediaTitle> {
        public final Repository api;
        public final PlaylistDetailsRequest request;

        public ListSource(Repository api, PlaylistDetailsRequest request) {
            this.api = api;
            this.request = request;
        }

        private PagedResponse fetch(int page) {
            try {
                return api.getUserByType(request.query, request.playlistId, page).blockingFirst();
            } catch (RuntimeException e) {
                Timber.e(e, "user/%s/%s page %d failed", request.query, request.playlistId, page);
                return null;
            }
        }

        private static List<MediaTitle> items(PagedResponse response) {
            return response == null || response.getData() == null ? Collections.emptyList() : response.getData();
        }

        private static Integer next(PagedResponse response) {
            return response != null && response.getCurrentPage() < response.getLastPage() ? response.getCurrentPage() + 1 : null;
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaTitle> callback) {
            PagedResponse response = fetch(1);
            callback.onResult(items(response), null, next(response));
        }

        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaTitle> callback) {
            // Lists start at page 1: nothing comes before it.
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaTitle> callback) {
            PagedResponse response = fetch(params.key);
            callback.onResult(items(response), next(response));
        }
    }
}
