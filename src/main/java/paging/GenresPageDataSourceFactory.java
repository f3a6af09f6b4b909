package paging;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.model4.PagedResponse;
import app.network.ApiClient;
import app.network.Repository;
import media.MediaTitle;
import settings.AppSettings2;

/**
 * Pages of the titles of one genre (genre browse screens). type is "anime", "serie" or "movie",
 * the kind of titles the screen shows; "network" pages a network's titles and "language" the titles
 * of the language whose name genreId holds (Browse's languages tab).
 */
public final class GenresPageDataSourceFactory extends DataSource.Factory<Integer, MediaTitle> {
    public final AppSettings2 session;
    public final String genreId;
    public final String type;

    public GenresPageDataSourceFactory(AppSettings2 session, String genreId, String type) {
        this.session = session;
        this.genreId = genreId;
        this.type = type;
    }

    @NonNull
    @Override
    public DataSource<Integer, MediaTitle> create() {
        return new GenreSource(ApiClient.retrofit.create(Repository.class), this);
    }

    /** Pages are numbered from 1 and end at the response's last page; loads run off the main thread. */
    public static final class GenreSource extends PageKeyedDataSource<Integer, MediaTitle> {
        public final Repository api;
        public final GenresPageDataSourceFactory factory;

        public GenreSource(Repository api, GenresPageDataSourceFactory factory) {
            this.api = api;
            this.factory = factory;
        }

        private PagedResponse fetch(int page) {
            String code = factory.session.getSettings().getPurchaseKey();
            switch (factory.type) {
                case "anime":
                    return api.getAnimeGenreShow(factory.genreId, code, page).blockingFirst();
                case "serie":
                    return api.getSeriesGenreShow(factory.genreId, code, page).blockingFirst();
                case "network":
                    return api.getNetworkMediaShow(factory.genreId, code, page).blockingFirst();
                case "language":
                    return api.getLanguageMediaByName(factory.genreId, code, page).blockingFirst();
                default:
                    return api.getGenreMediaShow(factory.genreId, code, page).blockingFirst();
            }
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaTitle> callback) {
            PagedResponse response;
            try {
                response = fetch(1);
            } catch (RuntimeException e) {
                // A failed answer gives an empty list, as the live channels' pages do.
                callback.onResult(java.util.Collections.emptyList(), null, null);
                return;
            }
            callback.onResult(response.getData(), null, response.getLastPage() > 1 ? 2 : null);
        }

        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaTitle> callback) {
            // Loading starts at page 1, so there is nothing before it.
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaTitle> callback) {
            PagedResponse response;
            try {
                response = fetch(params.key);
            } catch (RuntimeException e) {
                // A failed page ends the list there.
                callback.onResult(java.util.Collections.emptyList(), null);
                return;
            }
            callback.onResult(response.getData(), params.key < response.getLastPage() ? params.key + 1 : null);
        }
    }
}
