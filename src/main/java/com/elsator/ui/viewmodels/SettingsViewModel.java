/*
 * Backs the settings screen with six LiveData fields filled by independent requests. loadAll
 * starts four requests at once: the user, the first page of the user's movies list, the ads and
 * the app settings. Each runs on the io scheduler, and its result is set on the Android main
 * thread. updateConfig, also reached through verifyCode, runs a password check into result, which
 * codeResult shares. Every failure goes to onLoadError, which only logs, so a failed request
 * leaves its LiveData as it was. All subscriptions sit in disposables, which onCleared disposes.
 */
package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;
import app.catalog.ListProvider;
import app.media.AdMedia;
import app.stream.StreamLinks;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.functions.Consumer;

import api.model.FavoriteState;

import genres.Genre;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;



import app.prefs.AppSettings;

import io.reactivex.rxjava3.core.Observable;

import update.ConfigResponse;

import responses.SerieResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class SettingsViewModel extends ViewModel {
    public final ListProvider remote;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ItemManager repository;
    /**
     * Not final and not set by the constructor: the factory assigns it right after building the
     * object. loadWatchlist and loadAll read its user id, so it must be set before either runs.
     */
    public AppSettings profile;
    public final MutableLiveData<account.DeleteAccountData> user = new MutableLiveData<>();
    public final MutableLiveData<AdMedia> subscription = new MutableLiveData<>();
    public final MutableLiveData<app.model4.PagedResponse> watchlist = new MutableLiveData<>();
    public final MutableLiveData<ConfigResponse> settings = new MutableLiveData<>();
    public final MutableLiveData<FavoriteState> result = new MutableLiveData<>();
    public final MutableLiveData<List<external.Language>> genres = new MutableLiveData<>();

    /** The access-code check's answer under the name the code-login button observes (= result). */
    public final MutableLiveData<FavoriteState> codeResult = result;

    /** The code-login button's check of a typed access code (= updateConfig: the server's password check). */
    public final void verifyCode(String code) {
        updateConfig(code);
    }

    /**
     * The ListProvider serves the user, list, ad and password requests; the ItemManager serves
     * only the app settings request in loadAll.
     */
    public SettingsViewModel(ListProvider remote, ItemManager repost) {
        this.remote = remote;
        this.repository = repost;
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    /**
     * The string passed in goes straight to checkPassword, which is how verifyCode sends a typed
     * code. Repeated calls each start a request, and result ends with the last answer to arrive.
     */
    public final void updateConfig(String profileId) {
        Observable<FavoriteState> disposable = (
                remote.repository.checkPassword(profileId)
                        .subscribeOn(Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable observer = disposable.subscribe(
                result::setValue,
                (Consumer<Throwable>) this::onLoadError);

        disposables.add(observer);
    }

    public final void loadWatchlist() {
        // The user id is turned into text and sent with the "movies" type for page 1 only;
        // toObservable turns the repository's answer into an Observable so it fits the same
        // subscribe pattern.
        Observable<app.model4.PagedResponse> disposable = (
                remote.repository.getUserByType(String.valueOf(profile.getProfile().getUserId()), "movies", 1).toObservable()
                        .subscribeOn(Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable observer = disposable.subscribe(
                watchlist::setValue,
                (Consumer<Throwable>) this::onLoadError);

        disposables.add(observer);
    }

    public final void loadAll() {
        // The four requests are subscribed one after another, but each runs on the io scheduler,
        // so they answer in any order and one failing does not stop the others.
        Observable<account.DeleteAccountData> first = remote.repository.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable firstObserver = first.subscribe(
                user::setValue,
                (Consumer<Throwable>) this::onLoadError);

        disposables.add(firstObserver);

        // Same request as loadWatchlist, written out again here, so it also needs profile to be
        // set.
        Observable<app.model4.PagedResponse> second = (
                remote.repository.getUserByType(String.valueOf(profile.getProfile().getUserId()), "movies", 1).toObservable()
                        .subscribeOn(Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable secondObserver = second.subscribe(
                watchlist::setValue,
                (Consumer<Throwable>) this::onLoadError);

        disposables.add(secondObserver);

        Observable<AdMedia> third = (
                remote.repository.getAds()
                        .subscribeOn(Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable thirdObserver = third.subscribe(
                subscription::setValue,
                (Consumer<Throwable>) this::onLoadError);

        disposables.add(thirdObserver);

        // Unlike the three above, this request goes through the ItemManager, keyed by the api key
        // of its session settings.
        Observable<ConfigResponse> fourth = (
                repository.repository.getSettings(repository.session.getSettings().apiKey)
                        .subscribeOn(Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable fourthObserver = fourth.subscribe(
                settings::setValue,
                (Consumer<Throwable>) this::onLoadError);

        disposables.add(fourthObserver);
    }

    /** A failed load of the settings screen: logged, the screen keeps what it shows. */
    public final void onLoadError(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }
}
