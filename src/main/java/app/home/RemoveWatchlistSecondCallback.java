/*
 * Watchlist-removal observer that behaves like RemoveWatchlistCallback: every FavoriteState
 * emitted shows a short "Removed From Watchlist" toast in the holder's adapter context. It keeps
 * no subscription handle and ignores completion and errors, so a failing request gives no
 * feedback.
 */
package app.home;

import android.widget.Toast;

import api.model.FavoriteState;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class RemoveWatchlistSecondCallback implements Observer<FavoriteState> {
    public final AnimeEpisodesAdapter.EpisodeHolder holder;

    public RemoveWatchlistSecondCallback(AnimeEpisodesAdapter.EpisodeHolder episodeHolder) {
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
