package app.home;

import io.reactivex.rxjava3.functions.Action;
import media.MediaPreview;
import media.MediaTitle;

/**
 * Keeps a featured stream in the local list (the "stream" table) when the watch-list is offline
 * (WatchlistToggleCallback): its id, TMDB id, poster, title, backdrop and link.
 */
public final class AddFavoriteAction implements Action {
    public final WatchlistToggleCallback callback;
    public final MediaTitle media;

    public AddFavoriteAction(WatchlistToggleCallback callback, MediaTitle media) {
        this.callback = callback;
        this.media = media;
    }

    static MediaPreview previewOf(MediaTitle media) {
        return new MediaPreview(media.getId(), media.getTmdbId(), media.getPosterPath(), media.getTitle(), media.getBackdropPath(), media.getLink());
    }

    @Override
    public void run() {
        callback.holder.owner.itemManager.query.insertStream(previewOf(media));
    }
}
