package anime;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.Collections;
import java.util.List;

import app.network.ApiClient;
import app.network.Repository;
import model2.Episode;
import responses.SerieResponse;
import settings.AppSettings2;
import timber.log.Timber;

/**
 * The episodes of the anime season the anime screen picked (app.database.FilterFunction kind 1: the
 * season spinner's value -> animes/season/{id}/{code}), as a paged source for the view model's
 * paging config. The season answer holds all its episodes, so they come as one page; loads run off
 * the main thread.
 */
public final class AnimeListRequest extends DataSource.Factory<Integer, Episode> {
    public final String query;
    public final AppSettings2 session;

    public AnimeListRequest(String query, AppSettings2 session) {
        this.query = query;
        this.session = session;
    }

    @NonNull
    @Override
    public DataSource<Integer, Episode> create() {
        return new SeasonSource(ApiClient.retrofit.create(Repository.class), this);
    }

    public static final class SeasonSource extends PageKeyedDataSource<Integer, Episode> {
        public final Repository api;
        public final AnimeListRequest request;

        public SeasonSource(Repository api, AnimeListRequest request) {
            this.api = api;
            this.request = request;
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Episode> callback) {
            List<Episode> episodes = Collections.emptyList();
            try {
                SerieResponse season = api.getAnimeSeason(request.query, request.session.getSettings().getPurchaseKey()).blockingFirst();
                if (season.getEpisodes() != null) {
                    episodes = season.getEpisodes();
                }
            } catch (RuntimeException e) {
                Timber.e(e, "anime season %s failed", request.query);
            }
            callback.onResult(episodes, null, null);
        }

        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Episode> callback) {
            // The season is one page: nothing before it.
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Episode> callback) {
            // The season is one page: nothing after it.
        }
    }
}
