/*
 * Holds a network list for a screen: loadNetworks asks the repository for the list tied to the
 * current profile id and runs that request on the io scheduler. The answer is set into networks on
 * the Android main thread, where LiveData.setValue must be called, and failures go to an
 * EventDispatcher built on this ViewModel. Each subscription goes into disposables, which
 * onCleared disposes, so a request still pending when the ViewModel is cleared no longer writes to
 * networks.
 */
package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;
import app.playback.EventDispatcher;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import people.PersonList;



import androidx.paging.PagedList;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class NetworksViewModel extends ViewModel {
    public final PagedList.Config pagingConfig;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ItemManager repository;
    public final MutableLiveData<PersonList> networks = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();

    public NetworksViewModel(ItemManager repository) {
        // created but not kept
        new MutableLiveData<>();

        // Paging settings: pages of 12, a first load of 12 and a prefetch distance of 12, with
        // placeholders turned off.
        paging.ConfigBuilder builder = new paging.ConfigBuilder();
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

    public final void loadNetworks() {
        Observable<PersonList> disposable = (
                repository.repository.getNetworkList(repository.settings.getProfile().id)
                        .subscribeOn(Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable observer = disposable.subscribe(
                networks::setValue,
                new EventDispatcher(this, 1));

        // Kept in disposables so onCleared can stop it; two calls to loadNetworks keep both
        // requests live, and whichever answers last sets networks.
        disposables.add(observer);
    }

    /** The network picked in the networks screen's spinner (its id as text); the titles switch on it. */
    public final MutableLiveData<String> selectedNetworkId = new MutableLiveData<>();
}
