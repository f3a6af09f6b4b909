package app.home;

import android.content.Context;
import android.widget.Toast;

import api.model.FavoriteState;

/**
 * Shows a toast when the watchlist call succeeds. Errors and completion do nothing, so a failed
 * add gives no feedback.
 */
public final class WatchlistAddObserver implements bg.h_2 {
    public final StreamPlayer.QueueHolder.WatchlistHolder holder;

    @Override
    public final void a() {
    }

    @Override
    public final void b(cg.b_2 disposable) {
    }

    @Override
    public final void c(Object forWatch) {
        // The cast only checks the emission type. The favorite state itself is never read.
        FavoriteState favoriteState = (FavoriteState) forWatch;
        Context context = holder.queue.player.activity;
        String title = holder.item.getTitle();
        Toast.makeText(context, "Added " + title + " To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(Throwable error) {
    }

    public WatchlistAddObserver(StreamPlayer.QueueHolder.WatchlistHolder watchlistHolder) {
        this.holder = watchlistHolder;
    }
}
