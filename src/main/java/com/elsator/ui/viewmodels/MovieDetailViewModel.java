package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import app.catalog.ItemManager;
import app.model.credits.CreditsResponse;

import suggestion.SuggestionResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import media.MediaTitle;

import responses.SerieResponse;

import settings.AdManager;
import settings.AppSettings2;

import timber.log.Timber;

/**
 * Holds a movie with its comments, credits, related titles and feedback for the movie screen, and
 * the filmography paging of the cast screen. Every request runs on the IO scheduler, delivers on
 * the main thread and is kept in the bag, so clearing the view model cancels it.
 */
public class MovieDetailViewModel extends ViewModel {
    // One repository under the names the screens read it by.
    public final ItemManager repository;
    public final ItemManager itemManager;
    public final ItemManager mediaRepository;
    public final AppSettings2 settingsManager;
    public final AdManager tokenManager;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable compositeDisposable = disposables;
    public final MutableLiveData<MediaTitle> movie = new MutableLiveData<>();
    public final MutableLiveData<SerieResponse> commentsLiveData = new MutableLiveData<>();
    // The related titles of the movie (ResultCallbackDispatcher reads getRelated()).
    public final MutableLiveData<SerieResponse> titleLiveData = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> creditsLiveData = new MutableLiveData<>();
    public final MutableLiveData<SuggestionResponse> feedbackResult = new MutableLiveData<>();
    // Cast screen: the person's id drives the filmography pages, credits holds the external ids.
    public final MutableLiveData<String> castId = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> credits = new MutableLiveData<>();
    // The filmography source reports its total count here.
    public final MutableLiveData<String> loadState = new MutableLiveData<>();
    public final MutableLiveData<String> message = loadState;
    public final PagedList.Config pagingConfig;

    public MovieDetailViewModel(ItemManager repository, AppSettings2 settingsManager, AdManager tokenManager) {
        this.repository = repository;
        this.itemManager = repository;
        this.mediaRepository = repository;
        this.settingsManager = settingsManager;
        this.tokenManager = tokenManager;
        // 12 is the page size, the prefetch distance and the initial load size, as in ConfigHolder.
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setEnablePlaceholders(true);
        builder.setPageSize(12);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        this.pagingConfig = builder.build();
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    /**
     * Loads the movie by id into movie.
     */
    public final void loadMovie(String id) {
        disposables.add(repository.repository.getMediaDetail(id, settingsManager.getSettings().getApiToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(movie::setValue, this::onError));
    }

    /**
     * Loads the comments of the movie into commentsLiveData. The id must be a decimal integer.
     */
    public final void loadComments(String id) {
        disposables.add(repository.repository.getMediaDetailComments(Integer.parseInt(id), settingsManager.getSettings().getApiToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentsLiveData::setValue, this::onError));
    }

    private void onError(Throwable th) {
        Timber.i("In onError()%s", th.getMessage());
        Timber.w(th.getCause());
    }

    /**
     * A new rating changes the vote average, so the movie is loaded again.
     */
    public final void refreshRating(String id) {
        loadMovie(id);
    }

    /**
     * Removes the movie from the local watchlist on the IO scheduler.
     */
    public final void removeFromWatchlist(MediaTitle item) {
        Timber.d("Movie Removed From Watchlist", new Object[0]);
        disposables.add(Completable.fromAction(() -> repository.deleteItem(item)).subscribeOn(Schedulers.io()).subscribe());
    }

    /** Drops an anime from the local watchlist (the anime screen's watchlist button, after its remove action). */
    public void remove(media.AnimeItem item) {
        disposables.add(Completable.fromAction(() -> repository.pageSource.removeAnime(item))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.i("Anime removed from the watchlist"), Timber::e));
    }
}
