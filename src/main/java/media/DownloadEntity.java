/*
 * Holds one downloaded item as a MediaTitle plus plain download and episode fields. The
 * constructor pushes the five identifying values into MediaTitle through its setters. Every other
 * field here starts null (or 0 for postion) and is filled later by its own setter, one field per
 * setter with no checks or conversion. getPoster also reads back through MediaTitle, so the title
 * data lives in the superclass and only the episode and season details live in this class.
 */
package media;

/**
 * A row of the "download" table: a downloaded movie or episode, with the episode and season it
 * belongs to.
 */
public class DownloadEntity extends MediaTitle {

    private String downloadDate;

    private String episodeId;

    private String mediaGenre;

    private String tv;

    private String positionEpisode;

    private String externalId;

    /**
     * Season and episode numbers are kept as text: a value such as "03" comes back exactly as
     * stored and is never parsed or checked.
     */
    private String seasonsNumber;

    private String seasonId;

    private String episodeNumber;

    /**
     * The only int field here: it reads 0 until setPostion is called, while the String episode
     * fields read null.
     */
    private int postion;

    private String episodeName;

    private String currentSeasons;

    private String serieName;

    private String serieId;

    private String episodeTmdb;

    private String cookie;

    /**
     * The download's own file URL (the linkUrl column).
     */
    public String linkUrl;

    /**
     * Sets id, tmdbId, backdropPath, title and link on MediaTitle. No poster path is passed, so
     * getPoster returns a poster only after setPosterPath has been called on this object.
     */
    public DownloadEntity(String id, String tmdbId, String backdropPath, String title, String link) {
        setId(id);
        setTmdbId(tmdbId);
        setBackdropPath(backdropPath);
        setTitle(title);
        setLink(link);
    }

    /**
     * An alias of getPosterPath.
     */
    public String getPoster() {
        return getPosterPath();
    }

    public String getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(String downloadDate) {
        this.downloadDate = downloadDate;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getMediaGenre() {
        return mediaGenre;
    }

    public void setMediaGenre(String mediaGenre) {
        this.mediaGenre = mediaGenre;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }

    public String getPositionEpisode() {
        return positionEpisode;
    }

    public void setPositionEpisode(String positionEpisode) {
        this.positionEpisode = positionEpisode;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getSeasonsNumber() {
        return seasonsNumber;
    }

    public void setSeasonsNumber(String seasonsNumber) {
        this.seasonsNumber = seasonsNumber;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public String getCurrentSeasons() {
        return currentSeasons;
    }

    public void setCurrentSeasons(String currentSeasons) {
        this.currentSeasons = currentSeasons;
    }

    public String getSerieName() {
        return serieName;
    }

    public void setSerieName(String serieName) {
        this.serieName = serieName;
    }

    public String getSerieId() {
        return serieId;
    }

    public void setSerieId(String serieId) {
        this.serieId = serieId;
    }

    public String getEpisodeTmdb() {
        return episodeTmdb;
    }

    public void setEpisodeTmdb(String episodeTmdb) {
        this.episodeTmdb = episodeTmdb;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
