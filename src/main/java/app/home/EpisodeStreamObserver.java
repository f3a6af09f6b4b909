package app.home;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * EpisodeResultCallback (a fetched series title: login, player, embed, host and premium checks,
 * then playback) under the name the rows' episode taps use.
 */
public final class EpisodeStreamObserver implements Observer<Object> {
    public final EpisodeResultCallback callback;

    public EpisodeStreamObserver(CastSessionHandler.EpisodeHolder holder) {
        this.callback = new EpisodeResultCallback(holder);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        callback.onSubscribe(disposable);
    }

    @Override
    public void onNext(Object item) {
        callback.onNext(item);
    }

    @Override
    public void onError(Throwable throwable) {
        callback.onError(throwable);
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }
}
