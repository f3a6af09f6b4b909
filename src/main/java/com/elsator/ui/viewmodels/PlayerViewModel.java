/*
 * Holds player data in several LiveData fields, of which loadStreams is the only code here that
 * fills one: streams, with the API's stream lookup for a media type and id. The lookup runs on the
 * io scheduler, and its result is set on the Android main thread, as setValue requires. Errors go
 * to a RefreshListener built on this ViewModel. onCleared disposes the shared CompositeDisposable,
 * cutting off any lookup still pending.
 */
package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.catalog.ItemManager;
import app.catalog.SearchRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import listeners.RefreshListener;

import people.PersonList;

import media.MediaTitle;

import model2.StreamSource;



import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.stream2.MediaSource;

public class PlayerViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ItemManager repository;
    public final SearchRepository config;
    public final MutableLiveData<MediaTitle> streams;
    public final MutableLiveData<StreamSource> subtitles;
    public final MutableLiveData<PersonList> cast;
    public final MutableLiveData<MediaSource> details;

    public PlayerViewModel(ItemManager repository, SearchRepository config) {
        // created but not kept
        new MutableLiveData<>();
        streams = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        details = new MutableLiveData<>();
        subtitles = new MutableLiveData<>();
        cast = new MutableLiveData<>();
        this.repository = repository;
        this.config = config;
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    /**
     * Each call starts a separate lookup; if two overlap, streams ends with whichever finishes
     * last.
     */
    public final void loadStreams(String mediaType, String mediaId) {
        Observable<MediaTitle> disposable = (
                repository.api.getStreams(mediaType, mediaId)
                        .subscribeOn(Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable observer = disposable.subscribe(
                streams::setValue,
                new RefreshListener(this));

        disposables.add(observer);
    }
}
