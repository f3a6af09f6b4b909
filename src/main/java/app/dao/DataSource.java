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
}
