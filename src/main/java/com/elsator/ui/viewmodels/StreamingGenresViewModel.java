package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;

import cleanup.DisposableBag;

import errors.ErrorLogger;

import lists.PersonList;

import observers.ConsumerObserver;

import paging.ContentItem;

import reactive.Observable2;

import schedulers.Schedulers;

/**
 * Uses the same paging setup as NetworksViewModel and exposes a genre list and a message.
 */
public class StreamingGenresViewModel extends ViewModel {
    public final ContentItem.PagingConfig pagingConfig;
    public final DisposableBag disposables = new DisposableBag();
    public final ItemManager repository;

    public final MutableLiveData<PersonList> genres = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();

    public StreamingGenresViewModel(ItemManager repository) {
        // The first load, each page and the prefetch distance are all 12, and placeholders are
        // off.
        ContentItem.PagingConfig.Builder builder = new ContentItem.PagingConfig.Builder();
        builder.enablePlaceholders = false;
        builder.setPageSize(12);
        builder.prefetchDistance = 12;
        builder.initialLoadSize = 12;
        this.pagingConfig = builder.build();
        this.repository = repository;
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    /**
     * Loads genres for the current profile id on the IO scheduler. Errors go to the ErrorLogger
     * created for this view model.
     */
    public final void loadGenres() {
        Observable2 disposable = com.google.android.gms.internal.pal.a_2.g(
                repository.api.getGenres(repository.settings.getProfile().id)
                        .subscribeOn(Schedulers.IO));
        ConsumerObserver observer = new ConsumerObserver<>(
                genres::setValue,
                new ErrorLogger(this));
        disposable.subscribe(observer);
        disposables.add(observer);
    }
}
