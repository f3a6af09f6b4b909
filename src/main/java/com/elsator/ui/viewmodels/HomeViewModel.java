package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds the home screen's content: HomeFragment loads the home sections through repository and
 * posts the answer into homeContent; the requests it adds to compositeDisposable end with the view
 * model.
 */
public class HomeViewModel extends ViewModel {

    public final ItemManager repository;

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // The home sections (media/mobile) as the last request answered them.
    public final MutableLiveData<Object> homeContent = new MutableLiveData<>();

    public HomeViewModel(ItemManager repository) {
        this.repository = repository;
    }

    @Override
    public final void onCleared() {
        compositeDisposable.clear();
    }
}
