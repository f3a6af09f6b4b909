/*
 * Carries one episode or media entry between JSON and Android parcels: Gson fills the fields from
 * the server keys named in each @SerializedName, and Parcelable lets an instance travel in an
 * Intent or Bundle. The Parcel constructor and writeToParcel must read and write the same fields
 * in the same order, because a parcel holds values only and no names. Boxed Integer fields can be
 * null, so each is written with a presence byte before its value; primitive fields are written
 * bare. The getters only return stored values, with a few extra names for the same field and a
 * String form of the TMDB id.
 */
package model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.credits.CastMember;

public class MediaItem implements Parcelable {
    /**
     * Android finds this public static CREATOR field by name when it rebuilds a MediaItem from a
     * parcel, so it must keep this name and stay static.
     */
    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which only works if it reads the fields in
            // exactly the order writeToParcel wrote them.
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            // Returns an array of null slots; the platform fills them as it unparcels each
            // element.
            return new MediaItem[size];
        }
    };
    /**
     * Filled from the JSON array under "genres" as CastMember objects; it stays null when the key
     * is absent, and that null is also what the parcel carries.
     */
    @Expose
    @SerializedName("genres")
    private List<CastMember> genres = null;
    /**
     * Primitive, so a JSON response without "enable_stream" leaves it at 0, and it is parcelled as
     * a plain int with no presence byte.
     */
    @Expose
    @SerializedName("enable_stream")
    private int streamEnabled;
    @Expose
    @SerializedName("genre_name")
    private String genreName;
    @Expose
    @SerializedName("imdb_external_id")
    private String imdbId;
    @Expose
    @SerializedName("epoverview")
    private String epOverview;
    @Expose
    @SerializedName("header")
    private String header;
    @Expose
    @SerializedName("useragent")
    private String userAgent;
    @Expose
    @SerializedName("drmuuid")
    private String drmUuid;
    @Expose
    @SerializedName("drmlicenceuri")
    private String drmLicenceUri;
    @Expose
    @SerializedName("drm")
    private int drm;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Boxed so that a missing key stays null instead of 0; every Integer field like this one is
     * parcelled behind a presence byte.
     */
    @Expose
    @SerializedName("is_anime")
    private Integer isAnime;
    @Expose
    @SerializedName("premuim")
    private Integer premium;
    @Expose
    @SerializedName("serieTmdb")
    private Integer serieTmdb;
    @Expose
    @SerializedName("tmdb_id")
    private Integer tmdbId;
    /**
     * A missing "vote_average" leaves 0.0f, and the value is parcelled as a raw float between
     * tmdbId and episodeId.
     */
    @Expose
    @SerializedName("vote_average")
    private float voteAverage;
    @Expose
    @SerializedName("episode_id")
    private Integer episodeId;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("still_path")
    private String stillPath;
    @Expose
    @SerializedName("episode_number")
    private Integer episodeNumber;
    @Expose
    @SerializedName("hasrecap")
    private Integer hasRecap;
    @Expose
    @SerializedName("skiprecap_start_in")
    private Integer skipRecapStartIn;
    @Expose
    @SerializedName("poster_path")
    private String posterPath;
    @Expose
    @SerializedName("anime_episode_id")
    private Integer animeEpisodeId;
    @Expose
    @SerializedName("anime_season_id")
    private Integer animeSeasonId;
    @Expose
    @SerializedName("season_id")
    private Integer seasonId;
    @Expose
    @SerializedName("episode_name")
    private String episodeName;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("server")
    private String server;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("serieName")
    private String serieName;
    @Expose
    @SerializedName("embed")
    private String embed;
    @Expose
    @SerializedName("youtubelink")
    private Integer youtubeLink;
    /**
     * Primitive like drm and streamEnabled, so it defaults to 0 and is parcelled without a flag.
     */
    @Expose
    @SerializedName("supported_hosts")
    private int supportedHosts;
    @Expose
    @SerializedName("hls")
    private Integer hls;
    @Expose
    @SerializedName("seasons_name")
    private String seasonsName;
    /**
     * Read from "genreslist" as plain strings, separate from the CastMember list in genres; it is
     * parcelled with writeStringList and read back with createStringArrayList.
     */
    @Expose
    @SerializedName("genreslist")
    private List<String> genreNames = null;
    @Expose
    @SerializedName("season_number")
    private Integer seasonNumber;
    @Expose
    @SerializedName("hd")
    private Integer hd;
    @Expose
    @SerializedName("hasubs")
    private Integer hasSubs;

    /**
     * Used by Gson and by callers that build an item by hand; object and Integer fields start null
     * and primitive fields start at 0.
     */
    public MediaItem() {}

    /**
     * Reads the fields in writeToParcel's order, one value per read. For each Integer field it
     * first reads a flag byte: 0 means the field was null and nothing else follows, any other
     * value means an int follows.
     */
    public MediaItem(Parcel in) {
        genreName = in.readString();
        imdbId = in.readString();
        epOverview = in.readString();
        header = in.readString();
        userAgent = in.readString();
        drmUuid = in.readString();
        drmLicenceUri = in.readString();
        drm = in.readInt();
        type = in.readString();
        // Example: if isAnime was null, the writer put only byte 0, so this reads that byte, sets
        // null and reads no int; the next readByte then belongs to premium.
        if (in.readByte() == 0) {
            isAnime = null;
        } else {
            isAnime = in.readInt();
        }
        if (in.readByte() == 0) {
            premium = null;
        } else {
            premium = in.readInt();
        }
        if (in.readByte() == 0) {
            serieTmdb = null;
        } else {
            serieTmdb = in.readInt();
        }
        if (in.readByte() == 0) {
            tmdbId = null;
        } else {
            tmdbId = in.readInt();
        }
        // No flag here, because voteAverage is a primitive float written with writeFloat.
        voteAverage = in.readFloat();
        if (in.readByte() == 0) {
            episodeId = null;
        } else {
            episodeId = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        stillPath = in.readString();
        if (in.readByte() == 0) {
            episodeNumber = null;
        } else {
            episodeNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            hasRecap = null;
        } else {
            hasRecap = in.readInt();
        }
        if (in.readByte() == 0) {
            skipRecapStartIn = null;
        } else {
            skipRecapStartIn = in.readInt();
        }
        posterPath = in.readString();
        if (in.readByte() == 0) {
            animeEpisodeId = null;
        } else {
            animeEpisodeId = in.readInt();
        }
        if (in.readByte() == 0) {
            animeSeasonId = null;
        } else {
            animeSeasonId = in.readInt();
        }
        if (in.readByte() == 0) {
            seasonId = null;
        } else {
            seasonId = in.readInt();
        }
        episodeName = in.readString();
        link = in.readString();
        server = in.readString();
        lang = in.readString();
        serieName = in.readString();
        embed = in.readString();
        if (in.readByte() == 0) {
            youtubeLink = null;
        } else {
            youtubeLink = in.readInt();
        }
        // supportedHosts is a primitive int and is read directly, matching the bare writeInt in
        // writeToParcel.
        supportedHosts = in.readInt();
        if (in.readByte() == 0) {
            hls = null;
        } else {
            hls = in.readInt();
        }
        seasonsName = in.readString();
        if (in.readByte() == 0) {
            seasonNumber = null;
        } else {
            seasonNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            hd = null;
        } else {
            hd = in.readInt();
        }
        // Read between hd and hasSubs, the same place writeStringList puts it; a list written as
        // null comes back as null.
        genreNames = in.createStringArrayList();
        if (in.readByte() == 0) {
            hasSubs = null;
        } else {
            hasSubs = in.readInt();
        }
        // The cast list is rebuilt through CastMember.CREATOR, so CastMember has to
        // stay Parcelable with a matching layout.
        genres = in.createTypedArrayList(CastMember.CREATOR);
        // The fields declared below the getters are read here, after the cast list, in the order
        // of the last writes in writeToParcel.
        streamEnabled = in.readInt();
        episodeTmdb = in.readString();
        previewPath = in.readString();
        backdropPath = in.readString();
        if (in.readByte() == 0) {
            recapAt = null;
        } else {
            recapAt = in.readInt();
        }
        showTitle = in.readString();
        introStart = in.readString();
        introEnd = in.readString();
        directLink = in.readString();
        // Must stay the last read, because writeInt(sourceType) is the last value writeToParcel
        // writes.
        sourceType = in.readInt();
    }

    public final String getStillPath() {
        return stillPath;
    }

    public final int getSupportedHosts() {
        return supportedHosts;
    }

    public final String getType() {
        return type;
    }

    public final String getUserAgent() {
        return userAgent;
    }

    public final float getVoteAverage() {
        return voteAverage;
    }

    public final void setAnimeEpisodeId(Integer num) {
        animeEpisodeId = num;
    }

    public final void setEpisodeId(Integer num) {
        episodeId = num;
    }

    public final void setType(String str) {
        type = str;
    }

    public final Integer getAnimeEpisodeId() {
        return animeEpisodeId;
    }

    public final Integer getAnimeSeasonId() {
        return animeSeasonId;
    }

    public final int getDrm() {
        return drm;
    }

    public final String getDrmLicenceUri() {
        return drmLicenceUri;
    }

    public final String getDrmUuid() {
        return drmUuid;
    }

    public final String getEmbed() {
        return embed;
    }

    public final int getStreamEnabled() {
        return streamEnabled;
    }

    /**
     * Null when the JSON had no "episode_id"; unboxing the result into an int would then throw a
     * NullPointerException.
     */
    public final Integer getEpisodeId() {
        return episodeId;
    }

    public final String getEpisodeName() {
        return episodeName;
    }

    public final Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public final String getEpOverview() {
        return epOverview;
    }

    public final String getGenreName() {
        return genreName;
    }

    public final Integer getHasRecap() {
        return hasRecap;
    }

    public final String getHeader() {
        return header;
    }

    public final Integer getHls() {
        return hls;
    }

    /**
     * Null when the JSON had no "id"; callers that unbox it need a null check first.
     */
    public final Integer getId() {
        return id;
    }

    public final String getImdbId() {
        return imdbId;
    }

    public final String getLink() {
        return link;
    }

    public final String getName() {
        return name;
    }

    public final String getPosterPath() {
        return posterPath;
    }

    public final Integer getPremium() {
        return premium;
    }

    public final Integer getSeasonId() {
        return seasonId;
    }

    public final Integer getSeasonNumber() {
        return seasonNumber;
    }

    public final String getSeasonsName() {
        return seasonsName;
    }

    public final String getServer() {
        return server;
    }

    public final Integer getSkipRecapStartIn() {
        return skipRecapStartIn;
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(genreName);
        dest.writeString(imdbId);
        dest.writeString(epOverview);
        dest.writeString(header);
        dest.writeString(userAgent);
        dest.writeString(drmUuid);
        dest.writeString(drmLicenceUri);
        dest.writeInt(drm);
        dest.writeString(type);
        // Example: premium = 1 writes byte 1 and then int 1, while premium = null writes byte 0
        // alone, so the reader knows whether an int follows.
        if (isAnime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isAnime);
        }
        if (premium == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(premium);
        }
        if (serieTmdb == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(serieTmdb);
        }
        if (tmdbId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tmdbId);
        }
        // Written bare, with no presence byte, since a float cannot be null.
        dest.writeFloat(voteAverage);
        if (episodeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(episodeId);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(stillPath);
        if (episodeNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(episodeNumber);
        }
        if (hasRecap == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hasRecap);
        }
        if (skipRecapStartIn == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(skipRecapStartIn);
        }
        dest.writeString(posterPath);
        if (animeEpisodeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(animeEpisodeId);
        }
        if (animeSeasonId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(animeSeasonId);
        }
        if (seasonId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(seasonId);
        }
        dest.writeString(episodeName);
        dest.writeString(link);
        dest.writeString(server);
        dest.writeString(lang);
        dest.writeString(serieName);
        dest.writeString(embed);
        if (youtubeLink == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(youtubeLink);
        }
        dest.writeInt(supportedHosts);
        if (hls == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hls);
        }
        dest.writeString(seasonsName);
        if (seasonNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(seasonNumber);
        }
        if (hd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hd);
        }
        // Written between hd and hasSubs; the constructor calls createStringArrayList at the same
        // point.
        dest.writeStringList(genreNames);
        if (hasSubs == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hasSubs);
        }
        // The cast list is followed by the remaining fields, in the order the constructor reads
        // them.
        dest.writeTypedList(genres);
        dest.writeInt(streamEnabled);
        dest.writeString(episodeTmdb);
        dest.writeString(previewPath);
        dest.writeString(backdropPath);
        if (recapAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recapAt);
        }
        dest.writeString(showTitle);
        dest.writeString(introStart);
        dest.writeString(introEnd);
        dest.writeString(directLink);
        // The last value in the parcel; anything added after it needs a matching read at the end
        // of the constructor.
        dest.writeInt(sourceType);
    }

    // Fields and other names the episode rows and the player read.
    @Expose
    @SerializedName("episode_tmdb")
    private String episodeTmdb;

    @Expose
    @SerializedName("preview_path")
    private String previewPath;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    /**
     * Boxed, so it is parcelled behind a presence byte like the other Integer fields.
     */
    @Expose
    @SerializedName("recap_at")
    private Integer recapAt;

    @Expose
    @SerializedName("show_title")
    private String showTitle;

    @Expose
    @SerializedName("intro_start")
    private String introStart;

    @Expose
    @SerializedName("intro_end")
    private String introEnd;

    @Expose
    @SerializedName("direct_link")
    private String directLink;

    /**
     * Primitive, defaulting to 0 when the key is missing, and written as the final bare int of the
     * parcel.
     */
    @Expose
    @SerializedName("source_type")
    private int sourceType;

    /**
     * Returns the value from the "serieTmdb" key, not from "id".
     */
    public Integer getSerieId() {
        return serieTmdb;
    }

    public String getSerieName() {
        return serieName;
    }

    /**
     * Returns the same still_path value as getStillPath.
     */
    public String getImageUrl() {
        return stillPath;
    }

    /**
     * Both this and getDrmLicense return drmLicenceUri, the same value as getDrmLicenceUri.
     */
    public String getDrmLicenseUri() {
        return drmLicenceUri;
    }

    public String getDrmLicense() {
        return drmLicenceUri;
    }

    /**
     * Returns the "drmuuid" value.
     */
    public String getDrmScheme() {
        return drmUuid;
    }

    /**
     * Returns the same int as getDrm.
     */
    public int getDrmEnabled() {
        return drm;
    }

    public String getEpisodeTmdb() {
        return episodeTmdb;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public Integer getRecapAt() {
        return recapAt;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getIntroStart() {
        return introStart;
    }

    public String getIntroEnd() {
        return introEnd;
    }

    public String getDirectLink() {
        return directLink;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Returns the id as text, for example 1399 becomes "1399". The null check keeps a missing id
     * as null, because String.valueOf on a null Integer would give the text "null".
     */
    public String getTmdbId() {
        return tmdbId == null ? null : String.valueOf(tmdbId);
    }
}
