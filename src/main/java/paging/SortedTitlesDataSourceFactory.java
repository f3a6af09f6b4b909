/*
 * Builds paging sources that page through all titles of one type in one sort order. create() gives
 * each source this factory, and each load reads the repository and the purchase key from the
 * catalog at that moment. The endpoint is picked from "type/sort", and the load blocks until the
 * first answer arrives. A failed load is logged and becomes an empty page with no next key, which
 * ends the list.
 */
package paging;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.Collections;

import app.catalog.ItemManager;
import app.model4.PagedResponse;
import app.network.Repository;
import media.MediaTitle;
import timber.log.Timber;

/**
 * Pages of all titles of one type in one order (the sort spinner of the genre browse screens):
 * type is "movies", "series" or "animes"; sort is "all", "latestadded", "byrating", "byyear" or
 * "byviews", the backend's {type}/{sort}/{code} lists ("all" is genres/{type}/all/{code}).
 */
public final class SortedTitlesDataSourceFactory extends DataSource.Factory<Integer, MediaTitle> {
    /** The catalog holder; its session is read at each load (its factory sets it after construction). */
    public final ItemManager catalog;
    public final String type;
    public final String sort;

    public SortedTitlesDataSourceFactory(ItemManager catalog, String type, String sort) {
        this.catalog = catalog;
        this.type = type;
        this.sort = sort;
    }

    @NonNull
    @Override
    public DataSource<Integer, MediaTitle> create() {
        // Each call builds a new source, as the paging library needs after an invalidation; every
        // source reads the same factory fields.
        return new SortedSource(this);
    }

    /** Pages are numbered from 1 and end at the answer's last page; a failed load gives no titles. */
    public static final class SortedSource extends PageKeyedDataSource<Integer, MediaTitle> {
        public final SortedTitlesDataSourceFactory factory;

        public SortedSource(SortedTitlesDataSourceFactory factory) {
            this.factory = factory;
        }

        /**
         * The key joins type and sort, e.g. "series/byrating" calls getSeriesByRating; any pair
         * not listed, such as "movies/all" or a misspelt type, falls through to getMovieGenreAll.
         */
        private PagedResponse fetch(int page) {
            Repository api = factory.catalog.repository;
            // The purchase key is read anew for each page, so catalog.session must be set before
            // the first load.
            String code = factory.catalog.session.getSettings().getPurchaseKey();
            switch (factory.type + "/" + factory.sort) {
                case "movies/latestadded": return api.getMoviesLatest(code, page).blockingFirst();
                case "movies/byrating": return api.getMoviesByRating(code, page).blockingFirst();
                case "movies/byyear": return api.getMoviesByYear(code, page).blockingFirst();
                case "movies/byviews": return api.getMoviesByViews(code, page).blockingFirst();
                case "series/all": return api.getSeriesGenreAll(code, page).blockingFirst();
                case "series/latestadded": return api.getSeriesLatest(code, page).blockingFirst();
                case "series/byrating": return api.getSeriesByRating(code, page).blockingFirst();
                case "series/byyear": return api.getSeriesByYear(code, page).blockingFirst();
                case "series/byviews": return api.getSeriesByViews(code, page).blockingFirst();
                case "animes/all": return api.getAnimeGenreAll(code, page).blockingFirst();
                case "animes/latestadded": return api.getAnimeLatest(code, page).blockingFirst();
                case "animes/byrating": return api.getAnimesByRating(code, page).blockingFirst();
                case "animes/byyear": return api.getAnimesByYear(code, page).blockingFirst();
                case "animes/byviews": return api.getAnimesByViews(code, page).blockingFirst();
                default: return api.getMovieGenreAll(code, page).blockingFirst();
            }
        }

        /**
         * blockingFirst rethrows errors as RuntimeExceptions, so a failed request lands here; the
         * log names the list and page, e.g. "animes/byyear page 3".
         */
        private PagedResponse load(int page) {
            try {
                return fetch(page);
            } catch (RuntimeException e) {
                Timber.e(e, "%s/%s page %d", factory.type, factory.sort, page);
                return null;
            }
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaTitle> callback) {
            // The first load always asks for page 1, whatever size the library requests; a
            // lastPage of 1 gives no next key, and 5 gives next key 2.
            PagedResponse response = load(1);
            if (response == null || response.getData() == null) {
                // A failed request or an answer without data gives an empty list with neither a
                // previous nor a next key.
                callback.onResult(Collections.emptyList(), null, null);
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
            // params.key is the page number handed out by the previous load; key 3 of 4 gives next
            // key 4, and key 4 of 4 gives null, which ends the list.
            PagedResponse response = load(params.key);
            if (response == null || response.getData() == null) {
                // After a failure the pages already shown stay, and the null next key stops
                // further loads.
                callback.onResult(Collections.emptyList(), null);
                return;
            }
            callback.onResult(response.getData(), params.key < response.getLastPage() ? params.key + 1 : null);
        }
    }
}
