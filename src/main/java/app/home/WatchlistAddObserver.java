/*
 * Reports a watchlist request for holder.item through toasts, reaching the activity through
 * holder.queue.player.
 */
package app.home;

import android.content.Context;
import android.widget.Toast;

import api.model.FavoriteState;

/**
 * Shows a toast when the watchlist call succeeds, and another when it fails. Completion does
 * nothing.
 */
public final class WatchlistAddObserver implements io.reactivex.rxjava3.core.Observer {
    public final StreamPlayer.QueueHolder.WatchlistHolder holder;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object forWatch) {
        FavoriteState favoriteState = (FavoriteState) forWatch;
        Context context = holder.queue.player.activity;
        String title = holder.item.getTitle();
        // For a title "Alpha" the text reads "Added Alpha To Watchlist"; a null title prints as
        // null.
        Toast.makeText(context, "Added " + title + " To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(Throwable error) {
        Context context = holder.queue.player.activity;
        String title = holder.item.getTitle();
        // The failure toast uses the same title lookup, for example "Could not add Alpha To
        // Watchlist".
        Toast.makeText(context, "Could not add " + title + " To Watchlist", Toast.LENGTH_SHORT).show();
    }

    public WatchlistAddObserver(StreamPlayer.QueueHolder.WatchlistHolder watchlistHolder) {
        this.holder = watchlistHolder;
    }
}
