package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;

import cleanup.DisposableBag;

import logging.AdLogger;

import observers.ConsumerObserver;

import reactive.Observable2;

import responses.SerieResponse;

import schedulers.Schedulers;

/**
 * Exposes search results loaded for the key of the current profile.
 */
public class SearchViewModel extends ViewModel {
    public final MutableLiveData<SerieResponse> results = new MutableLiveData<>();
    public final ItemManager repository;
    public final DisposableBag disposables = new DisposableBag();

    public SearchViewModel(ItemManager repository) {
        this.repository = repository;
    }

    /**
     * The query comes from the current profile key, not from an argument. A new call adds another
     * subscription to the bag.
     */
    public final void loadSearchResults() {
        Observable2 disposable = com.google.android.gms.internal.pal.a_2.g(
                repository.api.search(repository.settings.getProfile().getKey())
                        .subscribeOn(Schedulers.IO));
        ConsumerObserver observer = new ConsumerObserver<>(
                results::setValue,
                new com.google.gson.internal.f_2(this));
        disposable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * This override only writes a log line.
     */
    @Override
    public final void onCleared() {
        AdLogger.logger.log("SearchViewModel Cleared", new Object[0]);
    }
}
