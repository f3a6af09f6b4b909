/*
 * Shows the same removal toast as WatchlistRemoveObserver, but reaches the context from a
 * watchlist toggle callback through its holder's enclosing CastSessionHandler. It shows one toast
 * per emitted value and ignores subscription, completion and errors.
 */
package app.home;

import android.widget.Toast;

import api.model.FavoriteState;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WatchlistRemoveObserverAlt implements Observer {

    public final CastSessionHandler.EpisodeHolder.WatchlistToggleCallback parent;

    public WatchlistRemoveObserverAlt(CastSessionHandler.EpisodeHolder.WatchlistToggleCallback watchlistToggleCallback) {
        this.parent = watchlistToggleCallback;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object favoriteState) {
        // The cast to FavoriteState throws for any other emitted type, so no toast appears in that
        // case.
        FavoriteState favoriteState2 = (FavoriteState) favoriteState;
        Toast.makeText(this.parent.holder.getOuter().context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(Throwable th) {

    }
}
