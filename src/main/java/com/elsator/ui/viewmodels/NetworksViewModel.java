package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;
import app.playback.EventDispatcher;

import cleanup.DisposableBag;

import lists.PersonList;

import observers.ConsumerObserver;

import paging.ContentItem;

import reactive.Observable2;

import schedulers.Schedulers;

/**
 * Holds one paged network list and a message for the screen. Work started here is tracked in the
 * bag and ended in onCleared.
 */
public class NetworksViewModel extends ViewModel {
    public final ContentItem.PagingConfig pagingConfig;
    public final DisposableBag disposables = new DisposableBag();
    public final ItemManager repository;
    public final MutableLiveData<PersonList> networks = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();

    public NetworksViewModel(ItemManager repository) {
        // created but not kept
        new MutableLiveData<>();

        // All three sizes are 12, so the first load, each later page and the prefetch window
        // match. With placeholders off, nothing is shown for items that are not loaded yet.
        ContentItem.PagingConfig.Builder builder = new ContentItem.PagingConfig.Builder();
        builder.enablePlaceholders = false;
        builder.setPageSize(12);
        builder.prefetchDistance = 12;
        builder.initialLoadSize = 12;
        pagingConfig = builder.build();
        this.repository = repository;
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    /**
     * Requests the networks for the current profile id on the IO scheduler. Results go to networks
     * through setValue, which must run on the main thread.
     */
    public final void loadNetworks() {
        Observable2 disposable = com.google.android.gms.internal.pal.a_2.g(
                repository.api.getNetworks(repository.settings.getProfile().id)
                        .subscribeOn(Schedulers.IO));
        ConsumerObserver observer = new ConsumerObserver<>(
                networks::setValue,
                new EventDispatcher(this, 1));
        disposable.subscribe(observer);
        // Adding the observer to the bag lets onCleared cancel a request that is still in flight.
        disposables.add(observer);
    }
}
