/*
 * Backs a streaming detail screen with two data paths. In the constructor, the repository's
 * stored-stream query is wrapped as a Flowable and turned into liveData, which follows that query
 * while it has observers. loadStream is a one-off request for one item's detail under the current
 * profile id; its answer lands in streams, and its errors go to a ModelConsumer. Several fields
 * are second names for the same repository, settings and disposable bag.
 */
package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import app.catalog.ItemManager;
import app.rx.wrappers.LiftedPublisher;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import consumers.ModelConsumer;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import media.MediaTitle;



import app.prefs.AppSettings;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observable;

import responses.SerieResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.notifications.NotificationMessage;

public class StreamingDetailViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ItemManager repository;
    public final AppSettings userProfile;

    public final MutableLiveData<MediaTitle> streams = new MutableLiveData<>();
    public final MutableLiveData<NotificationMessage> details = new MutableLiveData<>();
    public final MutableLiveData<SerieResponse> favorites = new MutableLiveData<>();
    /**
     * Raw LiveData, so observers receive untyped values. It is set once in the constructor, and
     * its subscription is not held in disposables.
     */
    public final LiveData liveData;

    public StreamingDetailViewModel(ItemManager repository, AppSettings userProfile) {
        // created but not kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = repository;
        this.userProfile = userProfile;
        // These four aliases must be assigned here because the fields are final; each points at
        // the same repository or settings object as the first two fields.
        this.mediaRepository = repository;
        this.settingsManager = userProfile;
        this.itemManager = repository;
        this.authManager = userProfile;
        // LATEST backpressure keeps only the newest value when the main thread falls behind, so a
        // burst of changes shows as its final state; subscription happens on the computation
        // scheduler.
        Flowable source = ((Flowable) app.catalog.FlowObservable.of(repository.query.observeStreams())
                .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        // fromPublisher subscribes only while liveData has an active observer and cancels when
        // none is left, so this stream follows the screen's lifecycle, not onCleared.
        liveData = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(source);
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    public final void loadStream(String mediaId) {
        Observable<MediaTitle> disposable = (
                repository.repository.getStreamDetail(mediaId, repository.settings.getProfile().id)
                        .subscribeOn(Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable observer = disposable.subscribe(
                streams::setValue,
                new ModelConsumer(this, 4));

        // Added to disposables so onCleared cuts off a detail request still in flight.
        disposables.add(observer);
    }


    /** The stored streams (= liveData), under the name StreamingDetailFragment observes. */
    public LiveData getStreamingItems() {
        return liveData;
    }

    /** The same objects under the names the details observer (ObserverDispatcher kind 1) reads. */
    public final CompositeDisposable compositeDisposable = disposables;
    public final ItemManager mediaRepository;
    public final AppSettings settingsManager;
    /** The channel's related channels (getStreamingComments = getStreamingRelated), observed by ActivityObserver kind 1. */
    public final MutableLiveData<SerieResponse> commentsLiveData = new MutableLiveData<>();

    /** The same holders under the names the report dialog (ReportClickListener) reads. */
    public final ItemManager itemManager;
    public final AppSettings authManager;
    /** The answer to the last report sent from the channel screen. */
    public final MutableLiveData<cb.ReportResult> reportResult = new MutableLiveData<>();
}
