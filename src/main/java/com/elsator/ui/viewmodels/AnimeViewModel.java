package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;
import app.catalog.SearchRepository;

import io.reactivex.rxjava3.functions.Consumer;

import app.model.credits.CreditsResponse;

import details.MediaDetails;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import errors.ErrorHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import media.MediaTitle;



import androidx.paging.PagedList;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import responses.SerieResponse;

import settings.AppSettings2;

/**
 * Holds search results and episode lists for the anime screens. All requests go into one bag that
 * is disposed in onCleared.
 */
public class AnimeViewModel extends ViewModel {

    public final SearchRepository repository; // Reference to our search repository

    public final ItemManager apiService; // Used for loading episodes

    public final AppSettings2 userManager;

    public final CompositeDisposable disposables = new CompositeDisposable(); // Bag to hold our network requests

    // LiveData for the UI to observe. The UI will watch this for changes.
    public final MutableLiveData<MediaTitle> searchResults = new MutableLiveData<>();

    public final MutableLiveData<MediaDetails> detailsLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> queryLiveData = new MutableLiveData<>();

    public final MutableLiveData<CreditsResponse> streamLiveData = new MutableLiveData<>();

    public final MutableLiveData<SerieResponse> episodesLiveData = new MutableLiveData<>();

    public final MutableLiveData<SerieResponse> episodeListLiveData = new MutableLiveData<>();

    public final PagedList.Config pagingConfig; // Paging configuration

    // The ViewModel receives the repository from its factory during instantiation.

    public AnimeViewModel(SearchRepository repository, ItemManager apiService, AppSettings2 settings2) {
        this.repository = repository;
        this.apiService = apiService;
        this.userManager = settings2;
        // The same collaborators under the names the anime screen's observers read.
        this.itemManager = apiService;
        this.mediaRepository = apiService;
        this.settingsManager = settings2;
        this.searchRepository = repository;

        // These LiveData objects are created and not stored.
        new MutableLiveData<>();
        new MutableLiveData<>();

        // Setup default paging preferences
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setEnablePlaceholders(true);
        builder.setPageSize(12);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        builder.build();
        PagedList.Config.Builder builder2 = new PagedList.Config.Builder();
        builder2.setEnablePlaceholders(false);
        builder2.setPageSize(4);
        builder2.setPrefetchDistance(4);
        // The initial load of 5 is one more than the page size of 4, so the first fetch fills a
        // page and starts the next.
        builder2.setInitialLoadSizeHint(5);
        pagingConfig = builder2.build();
    }

    public final void search(String query) {
        // The ViewModel calls the repository
        Observable results = repository.search(query)
                .subscribeOn(Schedulers.io()) // Do the network work on a background thread
                .observeOn(AndroidSchedulers.mainThread()); // Deliver the result on the main thread

        // Each search adds a new observer without cancelling the last one, so overlapping searches
        // can post to searchResults out of order.
        io.reactivex.rxjava3.disposables.Disposable observer = results.subscribe((Consumer<Object>) value -> searchResults.setValue((MediaTitle) value), new ErrorHandler(this));

        // Add the observer to our bag for lifecycle management
        disposables.add(observer);
    }

    public final void loadEpisodes(int id) {

        // The token is read at call time, so this expects a signed-in user with a non-null auth.
        String bearerToken = userManager.getAuth().accessToken;

        Observable observable = apiService.repository.getAnimeSeason(String.valueOf(id), bearerToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Define the consumer and error handler
        io.reactivex.rxjava3.disposables.Disposable observer = observable.subscribe(value -> episodeListLiveData.setValue((SerieResponse) value), new ErrorHandler(this));

        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        // Disposes every pending request so nothing posts to LiveData after the ViewModel is gone.
        disposables.dispose();
    }

    /** The anime that fetchAnime loads, under the name AnimeDetailsActivity observes. */
    public final MutableLiveData<MediaTitle> animeDetail = new MutableLiveData<>();

    /** Loads one anime's details into animeDetail. */
    public final void fetchAnime(String animeId) {
        disposables.add(apiService.repository.getAnimeDetail(animeId, userManager.getSettings().getPurchaseKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(animeDetail::setValue, throwable -> timber.log.Timber.e(throwable)));
    }

    // Collaborators and results under the names the anime screen's observers read.
    public final ItemManager itemManager;
    /** The repository (= apiService) under the name the anime screen's report listener reads. */
    public final ItemManager mediaRepository;
    public final AppSettings2 settingsManager;
    public final SearchRepository searchRepository;
    /** The anime's seasons and episodes (DetailsObserver kind 0 fills it). */
    public final MutableLiveData<SerieResponse> serieDetails = new MutableLiveData<>();
    /** The anime's cast from TMDB (DetailsObserver kind 0 fills it for the IMDB cast option). */
    public final MutableLiveData<CreditsResponse> credits = new MutableLiveData<>();

    /** The request bag (= disposables), under the name the anime screen's listeners use. */
    public final CompositeDisposable compositeDisposable = disposables;

    /** The backend's answer to a report sent from the anime screen (its observer toasts it). */
    public final MutableLiveData<app.notifications.NotificationMessage> reportLiveData = new MutableLiveData<>();

    /** Loads the anime's details again (after a rating is sent), as fetchAnime. */
    public final void refreshDetails(String animeId) {
        fetchAnime(animeId);
    }

    /** The anime's comments (the anime screen's comments dialog observes them). */
    public final MutableLiveData<SerieResponse> comments = new MutableLiveData<>();

    /** Loads the anime's comments into comments (the comments dialog, and again after a comment was deleted). */
    public final void loadComments(int animeId) {
        disposables.add(apiService.repository.getAnimeDetailComments(animeId, userManager.getSettings().getPurchaseKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comments::setValue, throwable -> timber.log.Timber.e(throwable)));
    }

    /** The paging config (= pagingConfig) under the name the season episodes source reads (app.database.FilterFunction kind 1). */
    public final PagedList.Config getConfig() {
        return pagingConfig;
    }
}
