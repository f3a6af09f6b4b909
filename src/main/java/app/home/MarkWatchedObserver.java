package app.home;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import model2.MediaItem;

/**
 * The answer to a latest episode's request (EpisodeAdapter.EpisodeViewHolder.markWatched): the
 * episode with its streams, played as StreamSourceCallback does (embed page, quality picker,
 * hosts, players or the cast queue).
 */
public final class MarkWatchedObserver implements Observer<Object> {
    private final StreamSourceCallback delegate;

    public MarkWatchedObserver(EpisodeAdapter.EpisodeViewHolder holder, MediaItem episode, int position) {
        this.delegate = new StreamSourceCallback(holder, episode, position);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        delegate.onSubscribe(disposable);
    }

    @Override
    public void onNext(Object value) {
        delegate.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        delegate.onError(error);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }
}
