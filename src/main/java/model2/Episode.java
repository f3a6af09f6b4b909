/*
 * Gson model of one episode as the backend's JSON sends it, with the video sources nested as
 * StreamSource objects. Each field carries its JSON key in @SerializedName and @Expose, so it is
 * read by a plain Gson and also by one built to skip unexposed fields. Numeric keys held as
 * Integer read null when absent, and those held as int read 0. Many getters are aliases that
 * return the same field under another name, so changing a list got from one alias changes the list
 * every alias returns.
 */
package model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One episode of a season, with its video sources.
 */
public class Episode {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("tmdb_id")
    private Integer tmdbId;

    @Expose
    @SerializedName("episode_id")
    private Integer episodeId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("episode_number")
    private Integer episodeNumber;

    @Expose
    @SerializedName("still_path")
    private String stillPath;

    /**
     * The rating is kept as text, so a value such as 7.5 comes back as the string "7.5".
     */
    @Expose
    @SerializedName("vote_average")
    private String voteAverage;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("imdb_external_id")
    private String imdbKey;

    /**
     * enable_stream is an int: a missing key reads 0, the same as a disabled stream.
     */
    @Expose
    @SerializedName("enable_stream")
    private int enableStream;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("download_count")
    private int downloadCount;

    @Expose
    @SerializedName("available")
    private int available;

    @Expose
    @SerializedName("enable_download")
    private int downloadable;

    @Expose
    @SerializedName("runtime")
    private Integer runtime;

    @Expose
    @SerializedName("total")
    private Integer total;

    @Expose
    @SerializedName("hasrecap")
    private Integer hasRecap;

    @Expose
    @SerializedName("skiprecap_start_in")
    private Integer skipRecapStartIn;

    @Expose
    @SerializedName("next_up_label")
    private String nextUpLabel;

    @Expose
    @SerializedName("next_up_image")
    private String nextUpImage;

    @Expose
    @SerializedName("start_position")
    private Integer startPosition;

    @Expose
    @SerializedName("end_position")
    private Integer endPosition;

    @Expose
    @SerializedName("videos")
    private java.util.List<model2.StreamSource> videos;

    /**
     * substitles (spelled as the key) is a raw List, so Gson fills it with its own generic types,
     * with objects becoming maps. StreamSource's list under the same key is typed instead.
     */
    @Expose
    @SerializedName("substitles")
    private java.util.List substitles;

    @Expose
    @SerializedName("supported_hosts")
    private Integer supportedHosts;

    @Expose
    @SerializedName("year")
    private Integer year;

    @Expose
    @SerializedName("vote_count")
    private Integer voteCount;

    // Other names the callers use for the same values.
    public java.util.List<model2.StreamSource> getStreams() {
        // The same list object as getVideos, getStreamSources, getSources and videos(). It is null
        // when the videos key is absent.
        return videos;
    }

    public java.util.List<model2.StreamSource> getStreamSources() {
        return videos;
    }

    public java.util.List<model2.StreamSource> getSources() {
        return videos;
    }

    /**
     * getPoster, getImagePath, getStillPath and stillPath() all return still_path.
     */
    public String getPoster() {
        return stillPath;
    }

    public String getImagePath() {
        return stillPath;
    }

    public String getRating() {
        return voteAverage;
    }

    /**
     * getStreamEnabled, getStreamable and getEnableStream all return enable_stream and ignore
     * available; only getAvailable combines the two.
     */
    public int getStreamEnabled() {
        return enableStream;
    }

    public int getStreamable() {
        return enableStream;
    }

    /**
     * Integer getters such as this return null for a missing key, and unboxing that null into an
     * int throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public Integer getTmdbId() {
        return tmdbId;
    }

    public Integer getEpisodeId() {
        return episodeId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getOverview() {
        return overview;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getStillPath() {
        return stillPath;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    public String getLink() {
        return link;
    }

    public String getImdbKey() {
        return imdbKey;
    }

    public int getEnableStream() {
        return enableStream;
    }

    public int getStatus() {
        return status;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    /**
     * Returns 1 when available is 1, and otherwise falls back to enable_stream. For example,
     * available 0 with enable_stream 1 gives 1, available 0 with enable_stream 0 gives 0, and
     * available 1 gives 1 whatever enable_stream holds.
     */
    public int getAvailable() {
        // Whether the episode can be streamed: the backend sends it as enable_stream.
        return available == 1 ? available : enableStream;
    }

    public int getDownloadable() {
        return downloadable;
    }

    public Integer getRuntime() {
        return runtime;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getHasRecap() {
        return hasRecap;
    }

    public Integer getSkipRecapStartIn() {
        return skipRecapStartIn;
    }

    public String getNextUpLabel() {
        return nextUpLabel;
    }

    public String getNextUpImage() {
        return nextUpImage;
    }

    public Integer getStartPosition() {
        return startPosition;
    }

    public Integer getEndPosition() {
        return endPosition;
    }

    public java.util.List<model2.StreamSource> getVideos() {
        return videos;
    }

    public java.util.List getSubstitles() {
        return substitles;
    }

    public Integer getSupportedHosts() {
        return supportedHosts;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    // The paged season endpoint (animes/seasons) answers with this type around its episode list.
    @Expose
    @SerializedName("episodes")
    private java.util.List<Episode> episodes;

    /**
     * Null when the response has no episodes key; unlike MediaPagedResponse.getData, no empty list
     * is put in its place.
     */
    public java.util.List<Episode> getEpisodes() {
        return episodes;
    }

    // Record-style names that SerieDetailsActivity.launchPlayer reads; height/width stand where
    // AnimeDetailsActivity passes the recap flag and the recap start.
    public java.util.List<model2.StreamSource> videos() {
        return getVideos();
    }

    public String stillPath() {
        return getStillPath();
    }

    public Integer episodeNumber() {
        return getEpisodeNumber();
    }

    public Integer episodeId() {
        return getEpisodeId();
    }

    public String name() {
        return getName();
    }

    public String voteAverage() {
        return getVoteAverage();
    }

    /**
     * Returns the hasrecap value unchanged, or null when it is absent.
     */
    public Integer height() {
        return getHasRecap();
    }

    public Integer width() {
        return getSkipRecapStartIn();
    }

    /** The recap start, under the name AnimeDetailsActivity.launchPlayer reads. */
    public Integer getRecapStart() {
        // The same value as width() and getSkipRecapStartIn.
        return getSkipRecapStartIn();
    }
}
