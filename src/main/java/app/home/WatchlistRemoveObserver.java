/*
 * Shows a removal toast for each value emitted by a watchlist request, using the enclosing
 * CastSessionHandler's context. Subscription, completion and errors are ignored, so a failed
 * request shows nothing.
 */
package app.home;

import android.widget.Toast;

import api.model.FavoriteState;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WatchlistRemoveObserver implements Observer {

    public final CastSessionHandler.EpisodeHolder parent;

    public WatchlistRemoveObserver(CastSessionHandler.EpisodeHolder episodeHolder) {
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
        // Each value is cast to FavoriteState, so any other emitted type throws ClassCastException
        // before the toast is shown.
        FavoriteState favoriteState2 = (FavoriteState) favoriteState;
        Toast.makeText(this.parent.getOuter().context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(Throwable th) {
    }
}
