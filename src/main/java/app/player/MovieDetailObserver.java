package app.player;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import media.MediaTitle;

/**
 * The detail answer of a title picked in the player's movie list (PlayerMoviesAdapter's name):
 * the same observer as DetailsLoadCallback, by delegation.
 */
public final class MovieDetailObserver implements Observer {
    public final DetailsLoadCallback delegate;

    public MovieDetailObserver(PlayerMoviesAdapter.MovieViewHolder holder, MediaTitle title) {
        this.delegate = new DetailsLoadCallback(holder, title);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        delegate.onSubscribe(disposable);
    }

    @Override
    public final void onNext(Object obj) {
        delegate.onNext(obj);
    }

    @Override
    public final void onError(Throwable throwable) {
        delegate.onError(throwable);
    }

    @Override
    public final void onComplete() {
        delegate.onComplete();
    }
}
