package details;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.List;

import app.network.ApiClient;
import app.network.Repository;
import app.model4.PagedResponse;
import media.MediaTitle;
import settings.AppSettings2;

/**
 * Pages of a cast member's filmography (cast screen). Each create call builds a new source for the
 * person id; the sources post the number of titles loaded so far to message.
 */
public final class MovieDetailDataSourceFactory extends DataSource.Factory<Integer, MediaTitle> {
    public final String personId;
    public final AppSettings2 session;
    public final MutableLiveData<String> message;

    public MovieDetailDataSourceFactory(String personId, AppSettings2 session, MutableLiveData<String> message) {
        this.personId = personId;
        this.session = session;
        this.message = message;
    }

    @NonNull
    @Override
    public DataSource<Integer, MediaTitle> create() {
        return new FilmographySource(ApiClient.retrofit.create(Repository.class), this);
    }

    /**
     * Pages are numbered from 1 and end at the response's last page. The paging library calls the
     * loads off the main thread, so each page is fetched there directly.
     */
    public static final class FilmographySource extends PageKeyedDataSource<Integer, MediaTitle> {
        public final Repository api;
        public final MovieDetailDataSourceFactory factory;
        public int loaded;

        public FilmographySource(Repository api, MovieDetailDataSourceFactory factory) {
            this.api = api;
            this.factory = factory;
        }

        private PagedResponse fetch(int page) {
            return api.getFilmographieDetail(factory.personId, factory.session.getSettings().getApiToken(), page).blockingFirst();
        }

        private List<MediaTitle> count(List<MediaTitle> titles) {
            loaded += titles.size();
            factory.message.postValue(String.valueOf(loaded));
            return titles;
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
            callback.onResult(count(response.getData()), null, response.getLastPage() > 1 ? 2 : null);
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
            callback.onResult(count(response.getData()), params.key < response.getLastPage() ? params.key + 1 : null);
        }
    }
}
