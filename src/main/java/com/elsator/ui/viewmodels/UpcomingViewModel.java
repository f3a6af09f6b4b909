package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.prefs.AppSettings;
import settings.AppSettings2;

import responses.SerieResponse;

import upcominglist.UpcomingResponse;

/**
 * Holds upcoming and watchlist LiveData with a bag that is disposed on clear. Nothing in this
 * class starts a load.
 */
public class UpcomingViewModel extends ViewModel {
    public final ItemManager repository;
    public final AppSettings userProfile;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<UpcomingResponse> upcoming;
    public final MutableLiveData<SerieResponse> watchlist;
    /** The same bag and repository under the names the upcoming screen reads. */
    public final CompositeDisposable compositeDisposable = disposables;
    public final ItemManager mediaRepository;
    /** The upcoming title that UpcomingTitlesActivity shows. */
    public final MutableLiveData<app.model2.Movie> movie = new MutableLiveData<>();
    /** The settings holder over the repository's preferences (the {code} of the requests). */
    public final AppSettings2 settings;

    /**
     * Both LiveData fields start with no value until something sets them.
     */
    public UpcomingViewModel(ItemManager repository, AppSettings userProfile) {
        this.repository = repository;
        this.mediaRepository = repository;
        this.settings = new AppSettings2(repository.prefs);
        this.userProfile = userProfile;
        this.upcoming = new MutableLiveData<>();
        this.watchlist = new MutableLiveData<>();
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }
}
