package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.paging.PagedList;

/**
 * Keeps the search query and paging config for the cast list. It has no request methods, so the
 * bag is only disposed in onCleared.
 */
public class CastersViewModel extends ViewModel {

    public final ItemManager repository;

    public final CompositeDisposable disposables = new CompositeDisposable(); // Bag to hold our network requests

    // LiveData for the UI to observe. The UI will watch this for changes.
    public final MutableLiveData<String> searchQueryLiveData = new MutableLiveData<>();

    public final PagedList.Config pagingConfig; // Paging configuration

    public CastersViewModel(ItemManager repository) {
        this.repository = repository;

        // These LiveData objects are created and not stored.
        new MutableLiveData<>();
        new MutableLiveData<>();

        // Setup default paging preferences
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        // 12-item pages without placeholders; the prefetch distance and the initial load are one
        // page each.
        builder.setEnablePlaceholders(false);
        builder.setPageSize(12);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        pagingConfig = builder.build();
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }
}
