/*
 * An Action that, when run, adds the captured MediaTitle to the watchlist repository. The
 * repository is held by the cast session handler, reached through the watchlist toggle callback's
 * episode holder.
 */
package app.home;

import app.function.Action;
import media.MediaTitle;

public final class RefreshRunnable implements Action {
    public final MediaTitle media;
    public final WatchlistToggleCallback holder;

    public RefreshRunnable(WatchlistToggleCallback watchlistToggleCallback, MediaTitle mediaTitle) {
        this.holder = watchlistToggleCallback;
        this.media = mediaTitle;
    }

    @Override
    public final void run() {
        CastSessionHandler castSessionHandler = this.holder.episodeHolder.handler;
        castSessionHandler.watchlistRepository.addToWatchlist(this.media);
    }
}
