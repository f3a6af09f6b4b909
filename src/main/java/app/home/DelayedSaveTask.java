/*
 * Adds a title to the local media database when run as an RxJava Action, reaching the database
 * through the watchlist toggle callback's holder and its enclosing CastSessionHandler's media
 * repository.
 */
package app.home;

import media.MediaTitle;
import io.reactivex.rxjava3.functions.Action;

public final class DelayedSaveTask implements Action {

    public final CastSessionHandler.EpisodeHolder.WatchlistToggleCallback parent;
    public final MediaTitle item;


    public DelayedSaveTask(CastSessionHandler.EpisodeHolder.WatchlistToggleCallback watchlistToggleCallback, MediaTitle item) {
        this.parent = watchlistToggleCallback;
        this.item = item;
    }

    @Override
    public final void run() {
        parent.holder.getOuter().mediaRepository.database.addMovie(this.item);
    }
}
