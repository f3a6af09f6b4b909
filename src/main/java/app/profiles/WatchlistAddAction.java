package app.profiles;

import app.home.CastSessionHandler;
import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;

/**
 * The background write of a Home episode row's watchlist button when the watchlist is kept on the
 * device (app.profiles.ActionClickListener): the row's title (the handler's mediaStub, built before
 * the button's branch) joins the local movie store.
 */
public final class WatchlistAddAction implements Action {
    public final CastSessionHandler.EpisodeHolder holder;

    public WatchlistAddAction(CastSessionHandler.EpisodeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        CastSessionHandler handler = holder.handler;
        Timber.i("Adding %s to database", handler.mediaStub.getTitle());
        handler.itemManager.database.addMovie(handler.mediaStub);
    }
}
