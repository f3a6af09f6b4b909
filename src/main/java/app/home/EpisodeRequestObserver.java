package app.home;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * SerieDetailsCallback (opens the series screen once the title is fetched) under the name the
 * latest-episodes row's poster tap uses.
 */
public final class EpisodeRequestObserver implements Observer<Object> {
    public final SerieDetailsCallback callback;

    public EpisodeRequestObserver(EpisodeAdapter.EpisodeViewHolder holder) {
        this.callback = new SerieDetailsCallback(holder);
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
