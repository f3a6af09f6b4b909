package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import timber.log.Timber;



import io.reactivex.rxjava3.core.Observable;

import responses.SerieResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Exposes search results loaded for the key of the current profile.
 */
public class SearchViewModel extends ViewModel {
    public final MutableLiveData<SerieResponse> results = new MutableLiveData<>();
    /** Whether a search runs, as the discover screen's binding shows it (no load sets it). */
    public final androidx.databinding.ObservableField<Boolean> isSearching = new androidx.databinding.ObservableField<>(Boolean.FALSE);
    public final ItemManager repository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SearchViewModel(ItemManager repository) {
        this.repository = repository;
    }

    /**
     * The query comes from the current profile key, not from an argument. A new call adds another
     * subscription to the bag.
     */
    public final void loadSearchResults() {
        Observable<SerieResponse> disposable = (
                repository.api.search(repository.settings.getProfile().getKey())
                        .subscribeOn(Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable observer = disposable.subscribe(
                results::setValue,
                new errors.ErrorLogger(this));

        disposables.add(observer);
    }

    /**
     * This override writes a log line and disposes the pending subscriptions.
     */
    @Override
    public final void onCleared() {
        Timber.d("SearchViewModel Cleared", new Object[0]);
        disposables.dispose();
    }

    /** Clearing the search: the pending loads are dropped, so no late answer refills the results. */
    public final void reset() {
        disposables.clear();
    }

    /** loadSearchResults under the name the discover screen calls. */
    public final void loadResults() {
        loadSearchResults();
    }
}
