package app.home;

import android.widget.Toast;

import api.model.FavoriteState;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Behaves the same as WatchlistRemoveObserver: one toast per emission; an error (its add failed,
 * WatchlistToggleListener) shows a toast and completion is ignored.
 */
public final class WatchlistRemoveObserverCopy implements Observer {

    public final CastSessionHandler.EpisodeHolder parent;

    public WatchlistRemoveObserverCopy(CastSessionHandler.EpisodeHolder episodeHolder) {
        this.parent = episodeHolder;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object favoriteState) {
        // The cast fails on any emission type other than FavoriteState.
        FavoriteState favoriteState2 = (FavoriteState) favoriteState;
        Toast.makeText(this.parent.getOuter().context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(Throwable th) {
        Toast.makeText(this.parent.getOuter().context, "Could not add To Watchlist", Toast.LENGTH_SHORT).show();
    }
}
