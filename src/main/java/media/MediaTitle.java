/*
 * Holds one catalog item's metadata as Gson decodes it through the @SerializedName keys, exposes
 * it through getters and setters, and carries part of it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must stay in lockstep: the same fields in
 * the same order with the same types, and each nullable Integer is prefixed by a presence byte.
 * Every list except genres, together with genreName and the three enable flags, is not written, so
 * those come back null or 0 after a round trip. The id, tmdb id, poster, title, name, link,
 * backdrop and type accessors are non-final, so MediaPreview and MediaStub can redirect them. The
 * helpers at the end call those overridable getters rather than the fields.
 */
package media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import links.Link;
import app.comment.CommentPostResponse;
import app.model.credits.CastMember;
import genres.Genre;
import seasons.EpisodeGroup;
import app.stream2.MediaSource;
import subtitles.SubtitleTrack;

/**
 * Instances come from Gson decoding, from the no-argument constructor plus setters, or from a
 * Parcel through CREATOR.
 */
public class MediaTitle implements Parcelable {

    /**
     * Both subclasses override getTmdbId and setTmdbId, so on a MediaPreview or MediaStub this
     * field is not the one getTmdbId returns.
     */
    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;

    /**
     * genreName is never written to the parcel, so it is null on a copy rebuilt from one.
     */
    @Expose
    @SerializedName("genre_name")
    private String genreName;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * name is kept apart from title; getName and name() read it unless a subclass overrides
     * getName, as MediaStub does.
     */
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    @Expose
    @SerializedName("overview")
    private String overview;

    /**
     * voteAverage is a float and is parceled with writeFloat, while voteCount, runtime and
     * popularity stay as the strings decoded from JSON.
     */
    @Expose
    @SerializedName("vote_average")
    private float voteAverage;

    @Expose
    @SerializedName("vote_count")
    private String voteCount;

    @Expose
    @SerializedName("release_date")
    private String releaseDate;

    @Expose
    @SerializedName("first_air_date")
    private String firstAirDate;

    @Expose
    @SerializedName("runtime")
    private String runtime;

    @Expose
    @SerializedName("popularity")
    private String popularity;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * hd is boxed so an absent JSON value stays null, and the parcel code keeps that null by
     * writing a presence byte before the int.
     */
    @Expose
    @SerializedName("hd")
    private Integer hd;

    @Expose
    @SerializedName("vip")
    private int vip;

    @Expose
    @SerializedName("views")
    private String views;

    @Expose
    @SerializedName("live")
    private int live;

    /**
     * Gson fills this field from the JSON key exactly as spelled in the annotation; changing that
     * string would stop the value being read.
     */
    @Expose
    @SerializedName("premuim")
    private int premium;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("trailer_url")
    private String trailerUrl;

    @Expose
    @SerializedName("trailer_id")
    private String trailerId;

    @Expose
    @SerializedName("linkpreview")
    private String linkPreview;

    @Expose
    @SerializedName("embed")
    private int embed;

    @Expose
    @SerializedName("genre")
    private String genre;

    /**
     * substitles starts null and is not parceled, and getSubstitles hands back this same list, not
     * a copy.
     */
    @Expose
    @SerializedName("substitles")
    private List<SubtitleTrack> substitles = null;

    @Expose
    @SerializedName("seasons")
    private List<EpisodeGroup> seasons = null;

    @Expose
    @SerializedName("newEpisodes")
    private int newEpisodes;

    /**
     * relateds holds nested titles of this same type, which Gson decodes recursively; it is not
     * parceled.
     */
    @Expose
    @SerializedName("relateds")
    private List<MediaTitle> relateds;

    @Expose
    @SerializedName("substype")
    private String substype;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("youtubelink")
    private int youtubeLink;

    /**
     * Like skipRecapStartIn, hasRecap is boxed so that null means the key was absent; both keep
     * that null across a parcel through a presence byte.
     */
    @Expose
    @SerializedName("hasrecap")
    private Integer hasRecap;

    @Expose
    @SerializedName("skiprecap_start_in")
    private Integer skipRecapStartIn;

    @Expose
    @SerializedName("user_history_id")
    private int userHistoryId;

    public long cacheTimestamp;

    @Expose
    @SerializedName("minicover")
    private String miniCover;

    @Expose
    @SerializedName("preview_path")
    private String previewPath;

    @Expose
    @SerializedName("hls")
    private int hls;

    @Expose
    @SerializedName("imdb_external_id")
    private String imdbExternalId;

    /**
     * Like reservedB and reservedTimestamp, reservedA is a public field outside the JSON mapping
     * that still travels through the parcel.
     */
    public int reservedA;

    @Expose
    @SerializedName("certifications")
    private List<Link> certifications;

    @Expose
    @SerializedName("comments")
    private List<CommentPostResponse> comments;

    public long reservedTimestamp;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("casterslist")
    private List<CastMember> casterslist;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    /**
     * genres is the only list written to the parcel, as a typed list read back with Genre.CREATOR.
     */
    @Expose
    @SerializedName("genres")
    private List<Genre> genres;

    @Expose
    @SerializedName("videos")
    private List<MediaSource> videos;

    @Expose
    @SerializedName("downloads")
    private List<MediaSource> downloads;

    /**
     * enableStream, enableAdsUnlock and enableMediaDownload are not parceled, so they read 0 after
     * a round trip.
     */
    @Expose
    @SerializedName("enable_stream")
    private int enableStream;

    @Expose
    @SerializedName("enable_ads_unlock")
    private int enableAdsUnlock;

    @Expose
    @SerializedName("enable_media_download")
    private int enableMediaDownload;

    @Expose
    @SerializedName("is_anime")
    private int isAnime;

    /**
     * Leaves every reference null and every number 0; Gson decoding and both subclasses start from
     * this state.
     */
    public MediaTitle() {}

    public final int getNewEpisodes() {
        return newEpisodes;
    }

    /**
     * setId is non-final so subclasses can replace it, as MediaPreview and MediaStub do by making
     * it throw.
     */
    public void setId(String id) {
        this.id = id;
    }

    public final String getOverview() {
        return overview;
    }

    public final void setImdbExternalId(String imdbExternalId) {
        this.imdbExternalId = imdbExternalId;
    }

    public final String getPopularity() {
        return popularity;
    }

    public final void setIsAnime(int isAnime) {
        this.isAnime = isAnime;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public final int getPremium() {
        return premium;
    }

    public final String getPreviewPath() {
        return previewPath;
    }

    public final void setLinkPreview(String linkPreview) {
        this.linkPreview = linkPreview;
    }

    public final void setLive(int live) {
        this.live = live;
    }

    /**
     * Returns the stored list itself, so a caller's changes are seen by this object; the result is
     * null when the list was never set.
     */
    public final List<MediaTitle> getRelateds() {
        return relateds;
    }

    public final String getReleaseDate() {
        return releaseDate;
    }

    public final void setMiniCover(String miniCover) {
        this.miniCover = miniCover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public final String getRuntime() {
        return runtime;
    }

    public final void setNewEpisodes(int newEpisodes) {
        this.newEpisodes = newEpisodes;
    }

    public final List<EpisodeGroup> getSeasons() {
        return seasons;
    }

    public final void setOverview(String overview) {
        this.overview = overview;
    }

    /**
     * May return null, and unboxing that into an int without a check throws a
     * NullPointerException.
     */
    public final Integer getSkipRecapStartIn() {
        return skipRecapStartIn;
    }

    public final void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public final String getStatus() {
        return status;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public final List<SubtitleTrack> getSubstitles() {
        return substitles;
    }

    public final void setPremium(int premium) {
        this.premium = premium;
    }

    public final void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public final String getSubstype() {
        return substype;
    }

    public final void setRelateds(List<MediaTitle> list) {
        this.relateds = list;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getTitle() {
        return title;
    }

    public final void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    /**
     * Stores the given list as is, without copying it.
     */
    public final void setSeasons(ArrayList seasons) {
        this.seasons = seasons;
    }

    public final String getTrailerId() {
        return trailerId;
    }

    public final void setSkipRecapStartIn(Integer i) {
        this.skipRecapStartIn = i;
    }

    public final String getTrailerUrl() {
        return trailerUrl;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public final void setSubstitles(ArrayList substitles) {
        this.substitles = substitles;
    }

    public final String getUpdatedAt() {
        return updatedAt;
    }

    public final void setSubstype(String substype) {
        this.substype = substype;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public final int getUserHistoryId() {
        return userHistoryId;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    public final List<CastMember> getCasterslist() {
        return casterslist;
    }

    public final List<MediaSource> getVideos() {
        return videos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public final List<Link> getCertifications() {
        return certifications;
    }

    public final String getViews() {
        return views;
    }

    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public final List<CommentPostResponse> getComments() {
        return comments;
    }

    public final int getVip() {
        return vip;
    }

    public final void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors or other special objects.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final float getVoteAverage() {
        return voteAverage;
    }

    public final void setTrailerUrl(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getVoteCount() {
        return voteCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public final List<MediaSource> getDownloads() {
        return downloads;
    }

    public final int getYoutubeLink() {
        return youtubeLink;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final int getEmbed() {
        return embed;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public final void setUserHistoryId(int i) {
        this.userHistoryId = i;
    }

    public final int getEnableAdsUnlock() {
        return enableAdsUnlock;
    }

    public final void setCasterslist(List<CastMember> casterslist) {
        this.casterslist = casterslist;
    }

    public final void setVideos(List<MediaSource> videos) {
        this.videos = videos;
    }

    public final int getEnableMediaDownload() {
        return enableMediaDownload;
    }

    public final void setCertifications(List<Link> certifications) {
        this.certifications = certifications;
    }

    public final void setViews(String views) {
        this.views = views;
    }

    public final int getEnableStream() {
        return enableStream;
    }

    public final void setComments(List<CommentPostResponse> comments) {
        this.comments = comments;
    }

    public final void setVip(int i) {
        this.vip = i;
    }

    public final String getFirstAirDate() {
        return firstAirDate;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setVoteAverage(float voteAverage) {
        this.voteAverage = voteAverage;
    }

    public final String getGenre() {
        return genre;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }

    public final String getGenreName() {
        return genreName;
    }

    public final void setDownloads(List<MediaSource> list) {
        this.downloads = list;
    }

    public final void setYoutubeLink(int youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public final List<Genre> getGenres() {
        return genres;
    }

    public final void setEmbed(int embed) {
        this.embed = embed;
    }

    public final Integer getHasRecap() {
        return hasRecap;
    }

    public final void setEnableAdsUnlock(int enableAdsUnlock) {
        this.enableAdsUnlock = enableAdsUnlock;
    }

    public final Integer getHd() {
        return hd;
    }

    public final void setEnableMediaDownload(int enableMediaDownload) {
        this.enableMediaDownload = enableMediaDownload;
    }

    public final int getHls() {
        return hls;
    }

    public final void setEnableStream(int enableStream) {
        this.enableStream = enableStream;
    }

    public String getId() {
        return id;
    }

    public final void setFirstAirDate(String firstAirDate) {
        this.firstAirDate = firstAirDate;
    }

    public final String getImdbExternalId() {
        return imdbExternalId;
    }

    public final void setGenre(String genre) {
        this.genre = genre;
    }

    public final int getIsAnime() {
        return isAnime;
    }

    public final void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public String getLink() {
        return link;
    }

    public final void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public final String getLinkPreview() {
        return linkPreview;
    }

    public final void setHasRecap(Integer num) {
        this.hasRecap = num;
    }

    public final int getLive() {
        return live;
    }

    public final void setHd(Integer num) {
        this.hd = num;
    }

    public final String getMiniCover() {
        return miniCover;
    }

    public final void setHls(int hls) {
        this.hls = hls;
    }

    public String getName() {
        return name;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one, so
     * adding, removing or reordering a write without the matching read shifts every later value. A
     * nullable Integer is written as a lone 0 byte when null, or as a 1 byte followed by the int:
     * hasRecap = 5 writes 1 then 5, and hasRecap = null writes only 0.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeString(this.id);
        dest.writeString(this.tmdbId);
        // This presence byte for skipRecapStartIn must come before the int, because the reader
        // decides from it whether an int follows.
        if (this.skipRecapStartIn == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.skipRecapStartIn);
        }
        if (this.hasRecap == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.hasRecap);
        }
        dest.writeString(this.imdbExternalId);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.substype);
        // Fields without @Expose are written too, so values set only in memory survive the parcel.
        dest.writeLong(this.cacheTimestamp);
        dest.writeString(this.overview);
        dest.writeString(this.posterPath);
        dest.writeString(this.linkPreview);
        dest.writeString(this.miniCover);
        dest.writeString(this.backdropPath);
        dest.writeString(this.previewPath);
        dest.writeString(this.trailerUrl);
        dest.writeFloat(this.voteAverage);
        dest.writeString(this.voteCount);
        dest.writeInt(this.live);
        dest.writeInt(this.premium);
        dest.writeInt(this.newEpisodes);
        dest.writeInt(this.userHistoryId);
        dest.writeInt(this.vip);
        dest.writeInt(this.hls);
        dest.writeInt(this.reservedA);
        dest.writeString(this.link);
        dest.writeInt(this.embed);
        dest.writeInt(this.youtubeLink);
        dest.writeInt(this.reservedB);
        dest.writeLong(this.reservedTimestamp);
        dest.writeInt(this.isAnime);
        dest.writeString(this.popularity);
        dest.writeString(this.views);
        dest.writeString(this.status);
        dest.writeString(this.runtime);
        dest.writeString(this.releaseDate);
        dest.writeString(this.genre);
        dest.writeString(this.firstAirDate);
        dest.writeString(this.trailerId);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        // hd uses the same presence-byte scheme and is written after updatedAt, so its read must
        // also follow updatedAt.
        if (this.hd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.hd);
        }
        // writeTypedList records the size and then each Genre through its own writeToParcel; a
        // null list is encoded as well and comes back null.
        dest.writeTypedList(this.genres);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, and fields that were never written, such as
     * genreName, the enable flags and every list except genres, keep their defaults.
     */
    public MediaTitle(Parcel parcel) {
        this.deviceId = parcel.readString();
        this.id = parcel.readString();
        this.tmdbId = parcel.readString();
        // Reads the presence byte first, and only a nonzero byte is followed by an int to read.
        if (parcel.readByte() == 0) {
            this.skipRecapStartIn = null;
        } else {
            this.skipRecapStartIn = parcel.readInt();
        }
        if (parcel.readByte() == 0) {
            this.hasRecap = null;
        } else {
            this.hasRecap = parcel.readInt();
        }
        this.imdbExternalId = parcel.readString();
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.type = parcel.readString();
        this.name = parcel.readString();
        this.substype = parcel.readString();
        // readLong here matches the writeLong of cacheTimestamp, and a read of the wrong width
        // would misalign every later field.
        this.cacheTimestamp = parcel.readLong();
        this.overview = parcel.readString();
        this.posterPath = parcel.readString();
        this.linkPreview = parcel.readString();
        this.miniCover = parcel.readString();
        this.backdropPath = parcel.readString();
        this.previewPath = parcel.readString();
        this.trailerUrl = parcel.readString();
        this.voteAverage = parcel.readFloat();
        this.voteCount = parcel.readString();
        this.live = parcel.readInt();
        this.premium = parcel.readInt();
        this.newEpisodes = parcel.readInt();
        this.userHistoryId = parcel.readInt();
        this.vip = parcel.readInt();
        this.hls = parcel.readInt();
        this.reservedA = parcel.readInt();
        this.link = parcel.readString();
        this.embed = parcel.readInt();
        this.youtubeLink = parcel.readInt();
        this.reservedB = parcel.readInt();
        this.reservedTimestamp = parcel.readLong();
        this.isAnime = parcel.readInt();
        this.popularity = parcel.readString();
        this.views = parcel.readString();
        this.status = parcel.readString();
        this.runtime = parcel.readString();
        this.releaseDate = parcel.readString();
        this.genre = parcel.readString();
        this.firstAirDate = parcel.readString();
        this.trailerId = parcel.readString();
        this.createdAt = parcel.readString();
        this.updatedAt = parcel.readString();
        if (parcel.readByte() == 0) {
            this.hd = null;
        } else {
            this.hd = parcel.readInt();
        }
        // Genre.CREATOR rebuilds each element, and this last read matches the last write.
        this.genres = parcel.createTypedArrayList(Genre.CREATOR);
    }
    /**
     * Android looks up this static field to rebuild parceled objects, and createFromParcel always
     * returns a plain MediaTitle filled from the parcel, whichever subclass was written.
     */
    public static final Creator<MediaTitle> CREATOR = new Creator<MediaTitle>() {
        @Override
        public final MediaTitle createFromParcel(Parcel parcel) {
            return new MediaTitle(parcel);
        }

        @Override
        public final MediaTitle[] newArray(int size) {
            return new MediaTitle[size];
        }
    };
    /**
     * reservedB is declared after CREATOR but is an ordinary instance field outside the JSON
     * mapping, parceled between youtubeLink and reservedTimestamp.
     */
    public int reservedB;

    // Record-style names that SerieDetailsActivity.launchPlayer reads from the title it hands on.
    public String name() {
        // Calls getName rather than reading the field, so a MediaStub answers with stubName, while
        // a MediaPreview, which does not override getName, answers with the inherited name.
        return getName();
    }

    /**
     * Returns getType, which neither subclass overrides, so it reads the inherited type field.
     */
    public String category() {
        return getType();
    }

    /** The update date (updated_at), else the title (the genre grid's movie rows show it). */
    public final String getUpdatedAtOrTitle() {
        // On a MediaPreview built by its constructor, updatedAt is null, so this returns
        // previewTitle through the overridden getTitle. On a MediaStub getTitle is not overridden,
        // so both values are null and the result is null. An empty updatedAt string is not null
        // and is returned as is.
        return getUpdatedAt() != null ? getUpdatedAt() : getTitle();
    }

    /** The poster (poster_path) under the name the trailer screen reads. */
    public String getPoster() {
        // Goes through getPosterPath, so MediaPreview and MediaStub return their own poster
        // fields.
        return getPosterPath();
    }
}
