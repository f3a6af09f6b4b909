package com.elsator.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.catalog.ItemManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import media.MediaTitle;
import paging.SortedTitlesDataSourceFactory;
import people.PersonList;
import timber.log.Timber;

/**
 * View model of the genre browse screens: the genre list for the spinner, the selected genre id
 * that the screens switch their paged titles on, and the paging setup of those titles.
 */
public class GenresViewModel extends ViewModel {
    public final PagedList.Config pagingConfig;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ItemManager repository;

    public final MutableLiveData<PersonList> genres = new MutableLiveData<>();
    public final MutableLiveData<String> selectedGenreId = new MutableLiveData<>();
    /** The titles of one type in one order (the sort spinner's pick), paged. */
    public final LiveData<PagedList<MediaTitle>> moviesByFirstSort, moviesBySecondSort, moviesByThirdSort, moviesByFourthSort, moviesByFifthSort;
    public final LiveData<PagedList<MediaTitle>> seriesByFirstSort, seriesBySecondSort, seriesByThirdSort, seriesByFourthSort, seriesByFifthSort;
    public final LiveData<PagedList<MediaTitle>> animeByFirstSort, animeBySecondSort, animeByThirdSort, animeByFourthSort, animeByFifthSort;

    public GenresViewModel(ItemManager repository) {
        // Same paging as the other list view models: pages of 12, no placeholders.
        this.pagingConfig = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(12)
                .setPrefetchDistance(12)
                .setInitialLoadSizeHint(12)
                .build();
        this.repository = repository;
        // The sort spinner's lists of the genre browse screens: all, latest added, by rating, by
        // year, by views (their labels' order), for movies, series and animes.
        moviesByFirstSort = sortedTitles("movies", "all");
        moviesBySecondSort = sortedTitles("movies", "latestadded");
        moviesByThirdSort = sortedTitles("movies", "byrating");
        moviesByFourthSort = sortedTitles("movies", "byyear");
        moviesByFifthSort = sortedTitles("movies", "byviews");
        seriesByFirstSort = sortedTitles("series", "all");
        seriesBySecondSort = sortedTitles("series", "latestadded");
        seriesByThirdSort = sortedTitles("series", "byrating");
        seriesByFourthSort = sortedTitles("series", "byyear");
        seriesByFifthSort = sortedTitles("series", "byviews");
        animeByFirstSort = sortedTitles("animes", "all");
        animeBySecondSort = sortedTitles("animes", "latestadded");
        animeByThirdSort = sortedTitles("animes", "byrating");
        animeByFourthSort = sortedTitles("animes", "byyear");
        animeByFifthSort = sortedTitles("animes", "byviews");
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }

    /** Loads the genre list (genres/list/{code}) into genres on the main thread. */
    public final void loadGenres() {
        disposables.add(repository.repository.getGenreList(repository.session.getSettings().getPurchaseKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genres::setValue, error -> Timber.e(error, "genres")));
    }

    /** All titles of type ("movies", "series", "animes") in order sort, pages as pagingConfig says. */
    private LiveData<PagedList<MediaTitle>> sortedTitles(String type, String sort) {
        return new LivePagedListBuilder<>(new SortedTitlesDataSourceFactory(repository, type, sort), pagingConfig).build();
    }

    /** loadGenres under the name the discover screen calls. */
    public final void fetchGenres() {
        loadGenres();
    }
}
