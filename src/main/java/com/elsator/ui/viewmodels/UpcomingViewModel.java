package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.prefs.AppSettings;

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

    /**
     * Both LiveData fields start with no value until something sets them.
     */
    public UpcomingViewModel(ItemManager repository, AppSettings userProfile) {
        this.repository = repository;
        this.userProfile = userProfile;
        this.upcoming = new MutableLiveData<>();
        this.watchlist = new MutableLiveData<>();
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }
}
