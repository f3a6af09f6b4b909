package details;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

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

    /** The filmography's pages; the count of titles loaded so far goes to the factory's message. */
    public static final class FilmographySource extends paging.TitlePageSource {
        public final Repository api;
        public final MovieDetailDataSourceFactory factory;
        public int loaded;

        public FilmographySource(Repository api, MovieDetailDataSourceFactory factory) {
            this.api = api;
            this.factory = factory;
        }

        @Override
        protected PagedResponse fetch(int page) {
            return api.getFilmographieDetail(factory.personId, factory.session.getSettings().getApiToken(), page).blockingFirst();
        }

        @Override
        protected List<MediaTitle> titles(List<MediaTitle> titles) {
            loaded += titles.size();
            factory.message.postValue(String.valueOf(loaded));
            return titles;
        }
    }
}
