package app.home;

import io.reactivex.rxjava3.functions.Action;
import media.MediaTitle;

/**
 * Drops a featured stream from the local list (the "stream" table, by id) when the watch-list is
 * offline (WatchlistToggleCallback). StreamDao.updateStream runs the DELETE by id.
 */
public final class RemoveFavoriteAction implements Action {
    public final WatchlistToggleCallback callback;
    public final MediaTitle media;

    public RemoveFavoriteAction(WatchlistToggleCallback callback, MediaTitle media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void run() {
        callback.holder.owner.itemManager.query.updateStream(AddFavoriteAction.previewOf(media));
    }
}
