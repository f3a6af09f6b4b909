package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import actions.WatchlistRemover;

import app.catalog.ItemManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;





import app.model.credits.CreditsResponse;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import media.MediaStub;
import media.MediaTitle;



import app.prefs.AppSettings;

import io.reactivex.rxjava3.core.Observable;

import responses.SerieResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.notifications.NotificationMessage;

/**
 * Holds a series together with its seasons, details, favorites and episodes. Episodes are loaded
 * using the id of the current user profile.
 */
public class SerieDetailViewModel extends ViewModel {
    public final ItemManager repository;
    public final AppSettings userProfile;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<MediaTitle> serie = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> seasons = new MutableLiveData<>();
    public final MutableLiveData<NotificationMessage> details = new MutableLiveData<>();
    public final MutableLiveData<SerieResponse> favorites = new MutableLiveData<>();
    public final MutableLiveData<SerieResponse> episodes;

    /**
     * Only the episodes field is assigned here. The other LiveData fields are set where they are
     * declared.
     */
    public SerieDetailViewModel(ItemManager repository, AppSettings userProfile) {
        // created but not kept
        new MutableLiveData<>();
        episodes = new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = repository;
        this.userProfile = userProfile;
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    /**
     * The series is loaded through repository.fetchItems rather than the api. It runs on the IO
     * scheduler and the result goes to serie.
     */
    public final void loadSerie(String serieId) {
        Observable<MediaTitle> disposable = (
                repository.fetchItems(serieId)
                        .subscribeOn(Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable observer = disposable.subscribe(
                serie::setValue,
                throwable -> Timber.e(throwable));

        disposables.add(observer);
    }

    /**
     * This chain moves results to the main thread itself, because setValue on episodes must be
     * called there. It uses userProfile, not repository.settings, for the profile id.
     */
    public final void loadEpisodes(int serieId) {
        Observable<SerieResponse> disposable = repository.api.getEpisodes(serieId, userProfile.getProfile().id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable observer = disposable.subscribe(
                episodes::setValue,
                throwable -> Timber.e(throwable));

        disposables.add(observer);
    }

    /**
     * Logs the removal first, then wraps it as an action. That action runs on the IO scheduler and
     * is tracked in the bag, so clearing the view model can cancel it.
     */
    public final void removeFromWatchlist(MediaStub movie) {
        Timber.d("Serie Removed From Watchlist", new Object[0]);
        io.reactivex.rxjava3.core.Completable disposable = io.reactivex.rxjava3.core.Completable.fromAction(
                new WatchlistRemover(this, movie));
        disposables.add(disposable.subscribeOn(Schedulers.io()).subscribe());
    }

    /** The serie that loadSerie fills, under the name SerieDetailsActivity observes. */
    public final MutableLiveData<MediaTitle> serieDetail = serie;

    /**
     * A new rating changes the vote average, so the series is loaded again (the series screen's
     * rating answer, app.ui.handlers2.RatingCallback).
     */
    public final void markRated(String serieId) {
        loadSerie(serieId);
    }

    /** The series loaded again after a review was sent (app.ui.handlers2.ReviewCallback). */
    public final void fetchSerie(String serieId) {
        loadSerie(serieId);
    }

    /** The series related to this one (the screen's "more like this" row), into favorites. */
    public final MutableLiveData<SerieResponse> loadFavorites(int serieId) {
        disposables.add(repository.repository.getSeriesRelated(serieId, repository.session.getSettings().getPurchaseKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favorites::setValue, throwable -> Timber.e(throwable)));
        return favorites;
    }

    /** The serie's comments (the comment list of the series screen). */
    public final MutableLiveData<SerieResponse> comments = new MutableLiveData<>();
    /** The comments read again after one was deleted (MenuItemListener observes it). */
    public final MutableLiveData<SerieResponse> deleteResult = comments;

    /** Loads the serie's comments into comments (after a new comment is posted: CommentPostCallback). */
    public final void loadComments(int serieId) {
        disposables.add(repository.repository.getSeriesDetailComments(serieId, repository.session.getSettings().getPurchaseKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comments::setValue, throwable -> Timber.e(throwable)));
    }

    /** After the comment adapter deleted a comment (CommentAdapter.OnDeleteListener): the serie's comments again. */
    public final void deleteComment(int serieId) {
        loadComments(serieId);
    }

    /** The TMDB credits of the series (the "IMDB" cast source, by its TMDB id) into seasons, which the series screen's cast list observes. */
    public final MutableLiveData<CreditsResponse> loadTvSeasonsIMDB(int tmdbId) {
        disposables.add(repository.tmdbApi.getTvCredits(tmdbId, repository.session.getSettings().getTmdbApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seasons::setValue, error -> Timber.w(error, "series credits")));
        return seasons;
    }
}
