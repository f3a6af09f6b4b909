package media;

/**
 * A row of the "animes" table: an anime in the local favourites.
 */
public class AnimeItem extends MediaTitle {

    public AnimeItem(String id, String animeTmdbId, String seriesPosterPath, String seriesName) {
        setId(id);
        setTmdbId(animeTmdbId);
        setPosterPath(seriesPosterPath);
        setName(seriesName);
    }

    // The anime_tmdb_id, series_posterPath and series_name columns hold the title's own values.
    public String getAnimeTmdbId() {
        return getTmdbId();
    }

    public String getSeriesPosterPath() {
        return getPosterPath();
    }

    public String getSeriesName() {
        return getName();
    }
}
