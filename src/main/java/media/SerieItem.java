package media;

/**
 * A row of the "history" table: the title watched, plus the episode and season it stopped at and
 * the account, profile and device it belongs to. The fields without a column are set by the player and
 * detail screens for the current session only.
 */
public class SerieItem extends MediaTitle {

    private String userDeviceId;

    private String userProfile;

    private int userMainId;

    private String serieName;

    private String tv;

    private String positionEpisode;

    private String externalId;

    private String seasonsNumber;

    private int seasondbId;

    private String mediaGenre;

    private String seasonId;

    private String episodeNumber;

    private int position;

    private String episodeName;

    private String currentSeasons;

    private String episodeId;

    private String serieId;

    private String episodeTmdb;

    private String stillPath;

    private String mediaId;

    private String seasonNumber;

    private String aspectLabel;

    private String fileName;

    private String ownerId;

    private String groupName;

    private String category;

    private String subtitleSource;

    private String externalSubtitle;

    private String showLink;

    private String showTitle;

    private String seasonsName;

    private String imdbId;

    private String currentSeason;

    private Integer seasonIndex;

    private int resumePosition;

    private String details;

    public SerieItem(String id, String tmdbId, String posterPath, String title, String backdropPath, String link) {
        setId(id);
        setTmdbId(tmdbId);
        setPosterPath(posterPath);
        setTitle(title);
        setBackdropPath(backdropPath);
        setLink(link);
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfileHistory(String userProfile) {
        this.userProfile = userProfile;
    }

    public int getUserMainId() {
        return userMainId;
    }

    public void setUserMainId(int userMainId) {
        this.userMainId = userMainId;
    }

    public String getSerieName() {
        return serieName;
    }

    public void setSerieName(String serieName) {
        this.serieName = serieName;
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

    public int getSeasondbId() {
        return seasondbId;
    }

    public void setSeasonDbId(int seasondbId) {
        this.seasondbId = seasondbId;
    }

    public String getMediaGenre() {
        return mediaGenre;
    }

    public void setMediaGenre(String mediaGenre) {
        this.mediaGenre = mediaGenre;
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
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

    public void setStillPath(String stillPath) {
        this.stillPath = stillPath;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /** The row's kind (type_history: "1" a series' episode, "anime" an anime's), as the player's and Home's writers name it. */
    public void setMediaType(String mediaType) {
        setType(mediaType);
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setAspectLabel(String aspectLabel) {
        this.aspectLabel = aspectLabel;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubtitleSource(String subtitleSource) {
        this.subtitleSource = subtitleSource;
    }

    public void setExternalSubtitle(String externalSubtitle) {
        this.externalSubtitle = externalSubtitle;
    }

    public void setShowLink(String showLink) {
        this.showLink = showLink;
    }

    /** The savers' name for setUserProfileHistory: the profile a history row belongs to. */
    public void setProfileId(String profileId) {
        this.userProfile = profileId;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setSeasonsName(String seasonsName) {
        this.seasonsName = seasonsName;
    }

    public void setImdbId(String imdbId) {
        this.imdbId = imdbId;
    }

    public void setCurrentSeason(String currentSeason) {
        this.currentSeason = currentSeason;
    }

    public void setSeasonIndex(Integer seasonIndex) {
        this.seasonIndex = seasonIndex;
    }

    public void setResumePosition(int resumePosition) {
        this.resumePosition = resumePosition;
    }

    public String getDetails() {
        return details;
    }

    // Other names the callers use for the same history columns.
    public String getPoster() {
        return getPosterPath();
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber == null ? null : String.valueOf(episodeNumber);
    }

    public void setPosition(String position) {
        this.position = position == null ? 0 : Integer.parseInt(position);
    }

    public void setWatchPosition(int position) {
        this.position = position;
    }

    public void setCurrentEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setCurrentEpisodeId(int episodeId) {
        this.episodeId = String.valueOf(episodeId);
    }

    public void setEpisodeTmdbId(String episodeTmdb) {
        this.episodeTmdb = episodeTmdb;
    }

    public void setSeriesName(String serieName) {
        this.serieName = serieName;
    }

    public void setTvShowId(String tv) {
        this.tv = tv;
    }

    public void setShowId(String serieId) {
        this.serieId = serieId;
    }

    public void setTvSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setCurrentSeasonId(int seasondbId) {
        this.seasondbId = seasondbId;
    }

    public void setSelectedTrack(String selectedTrack) {
        this.selectedTrack = selectedTrack;
    }

    public void setSelectedTrack(Integer selectedTrack) {
        this.selectedTrack = selectedTrack == null ? null : String.valueOf(selectedTrack);
    }

    private String selectedTrack;

    private Integer recapAt;

    public void setRecapAt(Integer recapAt) {
        this.recapAt = recapAt;
    }

    public void setBackdrop(String backdropPath) {
        setBackdropPath(backdropPath);
    }

    public void setSerieTmdbId(String serieId) {
        setSerieId(serieId);
    }

    // Record-style names that SerieDetailsActivity reads (launchPlayer, updateProgress).
    /**
     * The played episode's id (the resume button's history row names it): the series launchers hand it as the link's
     * first value, under which the player keeps the resume point, where the episode's row, its play dialog and Home's
     * continue-watching row read it (the series' id is also a movie's: the movie's card read the episode's point).
     */
    public String multiLinkId() {
        return getEpisodeId();
    }

    public String title() {
        return getTitle();
    }

    public String genre() {
        return getGenre();
    }

    public String posterPath() {
        return getPosterPath();
    }

    public String seasonName() {
        return seasonsName;
    }

    public Integer seasonNumber() {
        return toInteger(seasonNumber);
    }

    public Integer serieNumber() {
        return toInteger(serieId);
    }

    public String linkId() {
        return getLink();
    }

    /** The key a resume point names its title by (ProgressInfo.itemId()). */
    public String itemId() {
        return getTmdbId();
    }

    private static Integer toInteger(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String seasonId() {
        return getSeasonId();
    }

    // Getter names that AnimeDetailsActivity.launchPlayer reads.
    /**
     * The played episode's id (the resume button's history row names it): the player keeps the
     * resume point under the link's first value, where the anime's rows, its resume card and
     * Home's continue-watching row read the episode's point.
     */
    public String getItemId() {
        return getEpisodeId();
    }

    public String getImdbId() {
        return imdbId;
    }

    public String getTvShowId() {
        return tv;
    }

    /** The account the entry belongs to (userMainId), as the history writers pass it. */
    public void setUserId(Integer userId) {
        this.userMainId = userId == null ? 0 : userId;
    }

    public void setUserId(String userId) {
        this.userMainId = userId == null || userId.isEmpty() || userId.equals("null") ? 0 : Integer.parseInt(userId);
    }

    /** The owner id (profile or user id) as the history writers pass it: an Integer. */
    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId == null ? null : String.valueOf(ownerId);
    }
}
