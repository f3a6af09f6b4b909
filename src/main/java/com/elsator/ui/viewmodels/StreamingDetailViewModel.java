package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

import app.catalog.ItemManager;
import app.rx.wrappers.LiftedPublisher;

import cleanup.DisposableBag;

import consumers.ModelConsumer;

import flowables.ObservableChain;

import mainthread.AndroidSchedulers;

import media.MediaTitle;

import observers.ConsumerObserver;

import prefs.AppSettings;

import reactive.Observable1;
import reactive.Observable2;

import responses.SerieResponse;

import schedulers.Schedulers;

import serieinfo.SerieDetails;

/**
 * Combines a live stream of all stored query items with stream details that are fetched on
 * request.
 */
public class StreamingDetailViewModel extends ViewModel {
    public final DisposableBag disposables = new DisposableBag();
    public final ItemManager repository;
    public final AppSettings userProfile;

    public final MutableLiveData<MediaTitle> streams = new MutableLiveData<>();
    public final MutableLiveData<SerieDetails> details = new MutableLiveData<>();
    public final MutableLiveData<SerieResponse> favorites = new MutableLiveData<>();
    public final d0_2 liveData;

    public StreamingDetailViewModel(ItemManager repository, AppSettings userProfile) {
        // created but not kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = repository;
        this.userProfile = userProfile;
        // Reads all items on the computation scheduler and delivers them on the main thread.
        // Creating this stream in the constructor ties it to the life of the view model.
        ObservableChain source = ((Observable1) repository.query.getAll()
                .toStream(LiftedPublisher.EMPTY))
                .subscribeOn(Schedulers.COMPUTATION)
                .observeOn(AndroidSchedulers.mainThread());
        // Wraps the stream so that the UI can observe it as LiveData.
        liveData = new d0_2<>(source);
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    /**
     * Fetches streaming detail for one media id and the current profile id, then posts the result
     * to streams. Each call adds to the bag.
     */
    public final void loadStream(String mediaId) {
        Observable2 disposable = com.google.android.gms.internal.pal.a_2.g(
                repository.api.getStreamingDetail(mediaId, userProfile.getProfile().id)
                        .subscribeOn(Schedulers.IO));
        ConsumerObserver observer = new ConsumerObserver<>(
                streams::setValue,
                new ModelConsumer(this, 4));
        disposable.subscribe(observer);
        disposables.add(observer);
    }

}
