/*
 * Loads the category list for the current profile id into genres, which genresData also names. The
 * request runs on the io scheduler, its answer is set on the Android main thread, and failures go
 * to an ErrorLogger. The paging configuration built in the constructor is stored, but nothing in
 * this class reads it. onCleared disposes the bag that holds each load.
 */
package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import errors.ErrorLogger;

import people.PersonList;



import androidx.paging.PagedList;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class StreamingGenresViewModel extends ViewModel {
    public final PagedList.Config pagingConfig;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ItemManager repository;

    public final MutableLiveData<PersonList> genres = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    /** The genres under the name the Live tab's header click reads. */
    public final MutableLiveData<PersonList> genresData = genres;

    public StreamingGenresViewModel(ItemManager repository) {
        // Pages of 12, a first load of 12 and a prefetch distance of 12, with placeholders turned
        // off.
        paging.ConfigBuilder builder = new paging.ConfigBuilder();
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
     * A second call before the first answers starts another request, and genres ends with the
     * later answer.
     */
    public final void loadGenres() {
        Observable<PersonList> disposable = (
                repository.repository.getCategoryList(repository.settings.getProfile().id)
                        .subscribeOn(Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable observer = disposable.subscribe(
                genres::setValue,
                new ErrorLogger(this));

        disposables.add(observer);
    }
}
