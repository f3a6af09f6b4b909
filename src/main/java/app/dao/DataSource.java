package app.dao;

import media.AnimeItem;
import kotlinx.coroutines.flow.Flow;

/**
 * Local store of anime entries.
 */
public interface DataSource {
    Flow getAnimes();

    void addAnime(AnimeItem animeItem);

    /**
     * True when an anime with this id is stored.
     */
    boolean hasAnime(int id);

    void removeAnime(AnimeItem animeItem);

    /** Whether the anime is among the local favourites (the anime screen's name for hasAnime). */
    default boolean isFavorite(int id) {
        return hasAnime(id);
    }

    /** The same check under the name the anime screen's watchlist button uses. */
    default boolean isInWatchlist(int id) {
        return hasAnime(id);
    }
}
