/*
 * Observer for a watchlist-removal request that shows a short "Removed From Watchlist" toast for
 * each emitted FavoriteState, using the row holder's adapter context. Subscription, completion and
 * errors are all ignored, so a failed request shows nothing.
 */
package app.home;

import android.widget.Toast;

import api.model.FavoriteState;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class RemoveWatchlistCallback implements Observer<FavoriteState> {
    public final AnimeEpisodesAdapter.EpisodeHolder holder;

    public RemoveWatchlistCallback(AnimeEpisodesAdapter.EpisodeHolder episodeHolder) {
        this.holder = episodeHolder;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(FavoriteState favoriteState) {
        Toast.makeText(this.holder.owner.context, "Removed From Watchlist", 0).show();
    }

    @Override
    public final void onError(Throwable th) {
    }
}
