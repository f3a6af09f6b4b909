package paging;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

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

    public static final class GenreSource extends paging.TitlePageSource {
        public final Repository api;
        public final GenresPageDataSourceFactory factory;

        public GenreSource(Repository api, GenresPageDataSourceFactory factory) {
            this.api = api;
            this.factory = factory;
        }

        @Override
        protected PagedResponse fetch(int page) {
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
    }
}
