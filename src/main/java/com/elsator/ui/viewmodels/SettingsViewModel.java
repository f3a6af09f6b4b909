package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;
import app.catalog.ListProvider;
import app.media.AdMedia;
import app.stream.StreamLinks;

import cleanup.DisposableBag;

import com.google.gson.internal.i_2;

import favorite.FavoriteState;

import genre.Genre;

import java.util.List;

import mainthread.AndroidSchedulers;

import observers.ConsumerObserver;

import prefs.AppSettings;

import reactive.Observable2;

import update.ConfigResponse;

import responses.SerieResponse;

import schedulers.Schedulers;

/**
 * Loads the user, watchlist, subscription media and stream-link settings, and also posts favorite
 * results. Profile ids come from remote.settings.
 */
public class SettingsViewModel extends ViewModel {
    public final ListProvider remote;
    public final DisposableBag disposables = new DisposableBag();
    public final ItemManager repository;
    /**
     * Not final and not set by the constructor. The factory assigns it after construction, so it
     * is null until then.
     */
    public AppSettings profile;
    public final MutableLiveData<ConfigResponse> user = new MutableLiveData<>();
    public final MutableLiveData<AdMedia> subscription = new MutableLiveData<>();
    public final MutableLiveData<SerieResponse> watchlist = new MutableLiveData<>();
    public final MutableLiveData<StreamLinks> settings = new MutableLiveData<>();
    public final MutableLiveData<FavoriteState> result = new MutableLiveData<>();
    public final MutableLiveData<List<Genre>> genres = new MutableLiveData<>();

    public SettingsViewModel(ListProvider remote, ItemManager repost) {
        this.remote = remote;
        this.repository = repost;
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    /**
     * Posts a favorite for the profile id it is given and writes the result to result. All of the
     * loaders in this class send errors to the same handler.
     */
    public final void updateConfig(String profileId) {
        Observable2 disposable = com.google.android.gms.internal.pal.a_2.g(
                remote.api.postFavorite(profileId)
                        .subscribeOn(Schedulers.IO));
        ConsumerObserver observer = new ConsumerObserver<>(
                result::setValue,
                new i_2(this));
        disposable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Uses the profile id from remote.settings, so it does not need profile to be set.
     */
    public final void loadWatchlist() {
        Observable2 disposable = com.google.android.gms.internal.pal.a_2.g(
                remote.api.getWatchlist(remote.settings.getProfile().id)
                        .subscribeOn(Schedulers.IO));
        ConsumerObserver observer = new ConsumerObserver<>(
                watchlist::setValue,
                new i_2(this));
        disposable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Starts four requests that do not depend on each other, so they may finish in any order. Each
     * one is added to the bag on its own, and disposing the bag cancels any that are still
     * pending.
     */
    public final void loadAll() {
        // This request moves to the main thread itself. The other three go through a_2.g.
        Observable2 first = remote.api.getUser(remote.settings.getProfile().id)
                .subscribeOn(Schedulers.IO)
                .observeOn(AndroidSchedulers.mainThread());
        ConsumerObserver firstObserver = new ConsumerObserver<>(
                user::setValue,
                new i_2(this));
        first.subscribe(firstObserver);
        disposables.add(firstObserver);

        Observable2 second = com.google.android.gms.internal.pal.a_2.g(
                remote.api.getWatchlist(remote.settings.getProfile().id)
                        .subscribeOn(Schedulers.IO));
        ConsumerObserver secondObserver = new ConsumerObserver<>(
                watchlist::setValue,
                new i_2(this));
        second.subscribe(secondObserver);
        disposables.add(secondObserver);

        Observable2 third = com.google.android.gms.internal.pal.a_2.g(
                remote.api.getAdMedia()
                        .subscribeOn(Schedulers.IO));
        ConsumerObserver thirdObserver = new ConsumerObserver<>(
                subscription::setValue,
                new i_2(this));
        third.subscribe(thirdObserver);
        disposables.add(thirdObserver);

        // Uses repository, not remote, to load the stream-link settings from
        // repository.linkConfig.
        Observable2 fourth = com.google.android.gms.internal.pal.a_2.g(
                repository.linkSource.load(repository.linkConfig)
                        .subscribeOn(Schedulers.IO));
        ConsumerObserver fourthObserver = new ConsumerObserver<>(
                settings::setValue,
                new i_2(this));
        fourth.subscribe(fourthObserver);
        disposables.add(fourthObserver);
    }
}
