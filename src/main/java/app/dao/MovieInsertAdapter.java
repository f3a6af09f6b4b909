/*
 * Writes a MediaTitle into the movies table with INSERT OR REPLACE, so a row that conflicts on a
 * unique key is replaced rather than rejected. createQuery supplies the statement text and bind
 * fills its parameters for one item, so index N in bind must match the Nth column name. Absent
 * strings and boxed Integers become SQL NULL, primitive numbers are bound directly, and collection
 * and map fields are turned into strings by the converter classes. Many columns match
 * DownloadInsertAdapter's, at lower indexes.
 */
package app.dao;

import androidx.room.EntityInsertAdapter;
import com.elsator.data.local.converters.GenreConverter;
import com.elsator.data.local.converters.LinkConverter;
import com.elsator.data.local.converters.ListConverter;
import com.elsator.data.local.converters.ObjectConverter;
import com.elsator.data.local.converters.StringArrayConverter;
import com.elsator.data.local.converters.StringListConverter;
import com.elsator.data.local.converters.StringMapConverter;
import com.elsator.data.local.converters.SubtitleConverter;
import media.MediaTitle;
import androidx.sqlite.SQLiteStatement;

/**
 * Binds a MediaTitle into the 58-parameter movies insert; parameter numbers follow the column
 * order in createQuery().
 */
public final class MovieInsertAdapter extends EntityInsertAdapter {
    /**
     * Sets all 58 indexes on each call, 1-based as SQLite expects. To add a column at position k,
     * add its name and a placeholder in createQuery and raise every bind index from k on by one;
     * for example, a column after `tmdbId` (3) moves `skiprecapStartIn` to 5 and `certifications`
     * to 59.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object item) {
        // Only MediaTitle items fit this cast; any other type throws ClassCastException before any
        // parameter is bound.
        MediaTitle mediaTitle = (MediaTitle) item;
        // Nullable strings bind NULL when the getter returns null and bind text otherwise, so an
        // empty string is stored as text, not NULL.
        String deviceId = mediaTitle.getDeviceId();
        if (deviceId == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, deviceId);
        }
        String id = mediaTitle.getId();
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, id);
        }
        String tmdbId = mediaTitle.getTmdbId();
        if (tmdbId == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, tmdbId);
        }
        // skipRecapStartIn and hasRecap are boxed, so null stays NULL instead of collapsing to 0;
        // a present value is unboxed and widened to long.
        Integer skipRecapStartIn = mediaTitle.getSkipRecapStartIn();
        if (skipRecapStartIn == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, skipRecapStartIn.intValue());
        }
        Integer hasRecap = mediaTitle.getHasRecap();
        if (hasRecap == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, hasRecap.intValue());
        }
        String imdbExternalId = mediaTitle.getImdbExternalId();
        if (imdbExternalId == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, imdbExternalId);
        }
        // title (7) and type (9) also sit near the start of the download insert, at 5 and 9, so
        // only parts of the two lists line up by a fixed offset.
        String title = mediaTitle.getTitle();
        if (title == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, title);
        }
        String subtitle = mediaTitle.getSubtitle();
        if (subtitle == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, subtitle);
        }
        String type = mediaTitle.getType();
        if (type == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, type);
        }
        String name = mediaTitle.getName();
        if (name == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, name);
        }
        String substype = mediaTitle.getSubstype();
        if (substype == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, substype);
        }
        // cacheTimestamp is bound into the 12th column, which createQuery names `contentLength`;
        // the position decides the column, not the field name.
        statement.bindLong(12, mediaTitle.cacheTimestamp);
        String overview = mediaTitle.getOverview();
        if (overview == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, overview);
        }
        String posterPath = mediaTitle.getPosterPath();
        if (posterPath == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, posterPath);
        }
        String genreName = mediaTitle.getGenreName();
        if (genreName == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, genreName);
        }
        String linkPreview = mediaTitle.getLinkPreview();
        if (linkPreview == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(16, linkPreview);
        }
        String miniCover = mediaTitle.getMiniCover();
        if (miniCover == null) {
            statement.bindNull(17);
        } else {
            statement.bindText(17, miniCover);
        }
        String backdropPath = mediaTitle.getBackdropPath();
        if (backdropPath == null) {
            statement.bindNull(18);
        } else {
            statement.bindText(18, backdropPath);
        }
        String previewPath = mediaTitle.getPreviewPath();
        if (previewPath == null) {
            statement.bindNull(19);
        } else {
            statement.bindText(19, previewPath);
        }
        String trailerUrl = mediaTitle.getTrailerUrl();
        if (trailerUrl == null) {
            statement.bindNull(20);
        } else {
            statement.bindText(20, trailerUrl);
        }
        // voteAverage is bound as a REAL at 21 and is never NULL.
        statement.bindDouble(21, mediaTitle.getVoteAverage());
        String voteCount = mediaTitle.getVoteCount();
        if (voteCount == null) {
            statement.bindNull(22);
        } else {
            statement.bindText(22, voteCount);
        }
        // Indexes 23 to 32 are primitive numbers and are never NULL. getPremium fills `premuim`
        // and getEnableMediaDownload fills `enableDownload`, spelled as in the column list.
        statement.bindLong(23, mediaTitle.getLive());
        statement.bindLong(24, mediaTitle.getPremium());
        statement.bindLong(25, mediaTitle.getEnableStream());
        statement.bindLong(26, mediaTitle.getEnableAdsUnlock());
        statement.bindLong(27, mediaTitle.getEnableMediaDownload());
        statement.bindLong(28, mediaTitle.getNewEpisodes());
        statement.bindLong(29, mediaTitle.getUserHistoryId());
        statement.bindLong(30, mediaTitle.getVip());
        statement.bindLong(31, mediaTitle.getHls());
        // reservedA lands in `streamhls` (32), just before `link`.
        statement.bindLong(32, mediaTitle.reservedA);
        String link = mediaTitle.getLink();
        if (link == null) {
            statement.bindNull(33);
        } else {
            statement.bindText(33, link);
        }
        // link at 33 sits between the numeric blocks, so 34 follows it, matching `embed` after
        // `link` in createQuery().
        statement.bindLong(34, mediaTitle.getEmbed());
        statement.bindLong(35, mediaTitle.getYoutubeLink());
        // reservedB and reservedTimestamp fill `resumeWindow` (36) and `resumePosition` (37).
        statement.bindLong(36, mediaTitle.reservedB);
        statement.bindLong(37, mediaTitle.reservedTimestamp);
        // isAnime at 38 ends the numeric run; from `popularity` on, every column is text or a
        // converted collection.
        statement.bindLong(38, mediaTitle.getIsAnime());
        String popularity = mediaTitle.getPopularity();
        if (popularity == null) {
            statement.bindNull(39);
        } else {
            statement.bindText(39, popularity);
        }
        String views = mediaTitle.getViews();
        if (views == null) {
            statement.bindNull(40);
        } else {
            statement.bindText(40, views);
        }
        String status = mediaTitle.getStatus();
        if (status == null) {
            statement.bindNull(41);
        } else {
            statement.bindText(41, status);
        }
        // The converter's return value is what gets null-checked, so a converter that yields null
        // for a missing collection stores NULL and any other result stores text.
        String substitles = SubtitleConverter.toJson(mediaTitle.getSubstitles());
        if (substitles == null) {
            statement.bindNull(42);
        } else {
            statement.bindText(42, substitles);
        }
        String seasons = ListConverter.toJsonString(mediaTitle.getSeasons());
        if (seasons == null) {
            statement.bindNull(43);
        } else {
            statement.bindText(43, seasons);
        }
        String runtime = mediaTitle.getRuntime();
        if (runtime == null) {
            statement.bindNull(44);
        } else {
            statement.bindText(44, runtime);
        }
        String releaseDate = mediaTitle.getReleaseDate();
        if (releaseDate == null) {
            statement.bindNull(45);
        } else {
            statement.bindText(45, releaseDate);
        }
        String genre = mediaTitle.getGenre();
        if (genre == null) {
            statement.bindNull(46);
        } else {
            statement.bindText(46, genre);
        }
        // releaseDate, firstAirDate, createdAt and updatedAt are stored as the strings their
        // getters return; no date parsing happens here.
        String firstAirDate = mediaTitle.getFirstAirDate();
        if (firstAirDate == null) {
            statement.bindNull(47);
        } else {
            statement.bindText(47, firstAirDate);
        }
        String trailerId = mediaTitle.getTrailerId();
        if (trailerId == null) {
            statement.bindNull(48);
        } else {
            statement.bindText(48, trailerId);
        }
        String createdAt = mediaTitle.getCreatedAt();
        if (createdAt == null) {
            statement.bindNull(49);
        } else {
            statement.bindText(49, createdAt);
        }
        String updatedAt = mediaTitle.getUpdatedAt();
        if (updatedAt == null) {
            statement.bindNull(50);
        } else {
            statement.bindText(50, updatedAt);
        }
        // hd at 51 is boxed and binds NULL when absent.
        Integer hd = mediaTitle.getHd();
        if (hd == null) {
            statement.bindNull(51);
        } else {
            statement.bindLong(51, hd.intValue());
        }
        // downloads and videos share StringListConverter, so both columns hold text in one form.
        String downloads = StringListConverter.toJson(mediaTitle.getDownloads());
        if (downloads == null) {
            statement.bindNull(52);
        } else {
            statement.bindText(52, downloads);
        }
        String videos = StringListConverter.toJson(mediaTitle.getVideos());
        if (videos == null) {
            statement.bindNull(53);
        } else {
            statement.bindText(53, videos);
        }
        String comments = StringArrayConverter.toJson(mediaTitle.getComments());
        if (comments == null) {
            statement.bindNull(54);
        } else {
            statement.bindText(54, comments);
        }
        String genres = StringMapConverter.toJson(mediaTitle.getGenres());
        if (genres == null) {
            statement.bindNull(55);
        } else {
            statement.bindText(55, genres);
        }
        String relateds = ObjectConverter.toJson(mediaTitle.getRelateds());
        if (relateds == null) {
            statement.bindNull(56);
        } else {
            statement.bindText(56, relateds);
        }
        // getCasterslist is stored in `cast` at 57 through GenreConverter, and getCertifications
        // is stored at 58 through LinkConverter.
        String cast = GenreConverter.toJson(mediaTitle.getCasterslist());
        if (cast == null) {
            statement.bindNull(57);
        } else {
            statement.bindText(57, cast);
        }
        String certifications = LinkConverter.toJson(mediaTitle.getCertifications());
        if (certifications == null) {
            statement.bindNull(58);
        } else {
            statement.bindText(58, certifications);
        }
    }

    /**
     * Lists 58 names and 58 placeholders in bind's order. Here `backdropPath` and `link` sit
     * mid-list, whereas the download table binds them at 7 and 8.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `movies` (`deviceId`,`id`,`tmdbId`,`skiprecapStartIn`,`hasrecap`,`imdbExternalId`,`title`,`subtitle`,`type`,`name`,`substype`,`contentLength`,`overview`,`posterPath`,`genreName`,`linkpreview`,`minicover`,`backdropPath`,`previewPath`,`trailerUrl`,`voteAverage`,`voteCount`,`live`,`premuim`,`enableStream`,`enableAdsUnlock`,`enableDownload`,`newEpisodes`,`userHistoryId`,`vip`,`hls`,`streamhls`,`link`,`embed`,`youtubelink`,`resumeWindow`,`resumePosition`,`isAnime`,`popularity`,`views`,`status`,`substitles`,`seasons`,`runtime`,`releaseDate`,`genre`,`firstAirDate`,`trailerId`,`createdAt`,`updatedAt`,`hd`,`downloads`,`videos`,`comments`,`genres`,`relateds`,`cast`,`certifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
