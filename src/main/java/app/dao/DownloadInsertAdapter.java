/*
 * Copies every field of a DownloadEntity into the parameters of an INSERT OR REPLACE on the
 * download table, so a row that conflicts on a unique key is replaced rather than rejected. Room's
 * EntityInsertAdapter prepares the statement from createQuery and calls bind for each item, so the
 * two methods must agree: the Nth name in the column list receives whatever bind puts at index N.
 * Absent strings and boxed Integers bind SQL NULL, primitive numbers bind directly, and collection
 * and map fields are turned into strings by the converter classes first.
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
import media.DownloadEntity;
import androidx.sqlite.SQLiteStatement;

/**
 * Binds a DownloadEntity into the 74-parameter download insert; parameter numbers follow the
 * column order in createQuery().
 */
public final class DownloadInsertAdapter extends EntityInsertAdapter {
    /**
     * Sets every index from 1 to 74, 1-based as SQLite expects. To add a column at position k, add
     * its name and a placeholder in createQuery and raise every bind index from k on by one; for
     * example, a new column after `name` (28) moves `substype` to 30 and `certifications` to 75.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object item) {
        // Any item that is not a DownloadEntity throws ClassCastException here, before a single
        // parameter is bound.
        DownloadEntity downloadEntity = (DownloadEntity) item;
        // Each nullable String follows the same pattern: a null getter result binds NULL, and
        // anything else, including an empty string, binds as text.
        String downloadDate = downloadEntity.getDownloadDate();
        if (downloadDate == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, downloadDate);
        }
        String id = downloadEntity.getId();
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, id);
        }
        String tmdbId = downloadEntity.getTmdbId();
        if (tmdbId == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, tmdbId);
        }
        String episodeId = downloadEntity.getEpisodeId();
        if (episodeId == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, episodeId);
        }
        String title = downloadEntity.getTitle();
        if (title == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, title);
        }
        String mediaGenre = downloadEntity.getMediaGenre();
        if (mediaGenre == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, mediaGenre);
        }
        String backdropPath = downloadEntity.getBackdropPath();
        if (backdropPath == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, backdropPath);
        }
        String link = downloadEntity.getLink();
        if (link == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, link);
        }
        String type = downloadEntity.getType();
        if (type == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, type);
        }
        // linkUrl is read as a public field rather than through a getter, and it fills the
        // `linkUrl` column at 10.
        String linkUrl = downloadEntity.linkUrl;
        if (linkUrl == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, linkUrl);
        }
        String tv = downloadEntity.getTv();
        if (tv == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, tv);
        }
        // Indexes 11 to 22 fill the `_history` columns as text, even where the column names
        // suggest numbers; for example, getSeasonsNumber goes to `seasonsNumber_history` and
        // getEpisodeNumber to `episodeNmber_history` at 16.
        String positionEpisode = downloadEntity.getPositionEpisode();
        if (positionEpisode == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, positionEpisode);
        }
        String externalId = downloadEntity.getExternalId();
        if (externalId == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, externalId);
        }
        String seasonsNumber = downloadEntity.getSeasonsNumber();
        if (seasonsNumber == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, seasonsNumber);
        }
        String seasonId = downloadEntity.getSeasonId();
        if (seasonId == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, seasonId);
        }
        String episodeNumber = downloadEntity.getEpisodeNumber();
        if (episodeNumber == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(16, episodeNumber);
        }
        // getPostion is a primitive bound with bindLong into `postion_history` at 17, so this
        // column is never NULL.
        statement.bindLong(17, downloadEntity.getPostion());
        String episodeName = downloadEntity.getEpisodeName();
        if (episodeName == null) {
            statement.bindNull(18);
        } else {
            statement.bindText(18, episodeName);
        }
        String currentSeasons = downloadEntity.getCurrentSeasons();
        if (currentSeasons == null) {
            statement.bindNull(19);
        } else {
            statement.bindText(19, currentSeasons);
        }
        String serieName = downloadEntity.getSerieName();
        if (serieName == null) {
            statement.bindNull(20);
        } else {
            statement.bindText(20, serieName);
        }
        String serieId = downloadEntity.getSerieId();
        if (serieId == null) {
            statement.bindNull(21);
        } else {
            statement.bindText(21, serieId);
        }
        String episodeTmdb = downloadEntity.getEpisodeTmdb();
        if (episodeTmdb == null) {
            statement.bindNull(22);
        } else {
            statement.bindText(22, episodeTmdb);
        }
        String deviceId = downloadEntity.getDeviceId();
        if (deviceId == null) {
            statement.bindNull(23);
        } else {
            statement.bindText(23, deviceId);
        }
        // skipRecapStartIn and hasRecap are boxed, so null stays NULL and does not collapse to 0;
        // a present value is unboxed and widened to long.
        Integer skipRecapStartIn = downloadEntity.getSkipRecapStartIn();
        if (skipRecapStartIn == null) {
            statement.bindNull(24);
        } else {
            statement.bindLong(24, skipRecapStartIn.intValue());
        }
        Integer hasRecap = downloadEntity.getHasRecap();
        if (hasRecap == null) {
            statement.bindNull(25);
        } else {
            statement.bindLong(25, hasRecap.intValue());
        }
        String imdbExternalId = downloadEntity.getImdbExternalId();
        if (imdbExternalId == null) {
            statement.bindNull(26);
        } else {
            statement.bindText(26, imdbExternalId);
        }
        String subtitle = downloadEntity.getSubtitle();
        if (subtitle == null) {
            statement.bindNull(27);
        } else {
            statement.bindText(27, subtitle);
        }
        String name = downloadEntity.getName();
        if (name == null) {
            statement.bindNull(28);
        } else {
            statement.bindText(28, name);
        }
        String substype = downloadEntity.getSubstype();
        if (substype == null) {
            statement.bindNull(29);
        } else {
            statement.bindText(29, substype);
        }
        // cacheTimestamp goes into the 30th column, which createQuery names `contentLength`; the
        // position in the list decides the column, not the field name.
        statement.bindLong(30, downloadEntity.cacheTimestamp);
        String overview = downloadEntity.getOverview();
        if (overview == null) {
            statement.bindNull(31);
        } else {
            statement.bindText(31, overview);
        }
        String posterPath = downloadEntity.getPosterPath();
        if (posterPath == null) {
            statement.bindNull(32);
        } else {
            statement.bindText(32, posterPath);
        }
        String genreName = downloadEntity.getGenreName();
        if (genreName == null) {
            statement.bindNull(33);
        } else {
            statement.bindText(33, genreName);
        }
        String linkpreview = downloadEntity.getLinkPreview();
        if (linkpreview == null) {
            statement.bindNull(34);
        } else {
            statement.bindText(34, linkpreview);
        }
        String minicover = downloadEntity.getMiniCover();
        if (minicover == null) {
            statement.bindNull(35);
        } else {
            statement.bindText(35, minicover);
        }
        String previewPath = downloadEntity.getPreviewPath();
        if (previewPath == null) {
            statement.bindNull(36);
        } else {
            statement.bindText(36, previewPath);
        }
        String trailerUrl = downloadEntity.getTrailerUrl();
        if (trailerUrl == null) {
            statement.bindNull(37);
        } else {
            statement.bindText(37, trailerUrl);
        }
        // voteAverage at 38 is bound as a REAL through bindDouble and is never NULL, so a missing
        // rating is stored as whatever number the getter returns.
        statement.bindDouble(38, downloadEntity.getVoteAverage());
        String voteCount = downloadEntity.getVoteCount();
        if (voteCount == null) {
            statement.bindNull(39);
        } else {
            statement.bindText(39, voteCount);
        }
        // Indexes 40 to 54 are primitive numbers bound with bindLong and are never NULL.
        // getPremium fills `premuim` (41) and getEnableMediaDownload fills `enableDownload` (44),
        // as the column list spells them.
        statement.bindLong(40, downloadEntity.getLive());
        statement.bindLong(41, downloadEntity.getPremium());
        statement.bindLong(42, downloadEntity.getEnableStream());
        statement.bindLong(43, downloadEntity.getEnableAdsUnlock());
        statement.bindLong(44, downloadEntity.getEnableMediaDownload());
        statement.bindLong(45, downloadEntity.getNewEpisodes());
        statement.bindLong(46, downloadEntity.getUserHistoryId());
        statement.bindLong(47, downloadEntity.getVip());
        statement.bindLong(48, downloadEntity.getHls());
        // reservedA fills `streamhls` (49), the column between `hls` and `embed`.
        statement.bindLong(49, downloadEntity.reservedA);
        statement.bindLong(50, downloadEntity.getEmbed());
        statement.bindLong(51, downloadEntity.getYoutubeLink());
        // reservedB and reservedTimestamp fill `resumeWindow` (52) and `resumePosition` (53).
        statement.bindLong(52, downloadEntity.reservedB);
        statement.bindLong(53, downloadEntity.reservedTimestamp);
        statement.bindLong(54, downloadEntity.getIsAnime());
        String popularity = downloadEntity.getPopularity();
        if (popularity == null) {
            statement.bindNull(55);
        } else {
            statement.bindText(55, popularity);
        }
        String views = downloadEntity.getViews();
        if (views == null) {
            statement.bindNull(56);
        } else {
            statement.bindText(56, views);
        }
        String status = downloadEntity.getStatus();
        if (status == null) {
            statement.bindNull(57);
        } else {
            statement.bindText(57, status);
        }
        // From here on, collection fields pass through converters, and the null check applies to
        // the converter's result. A converter that returns null for a missing collection therefore
        // stores NULL, and any other result stores text.
        String substitles = SubtitleConverter.toJson(downloadEntity.getSubstitles());
        if (substitles == null) {
            statement.bindNull(58);
        } else {
            statement.bindText(58, substitles);
        }
        String seasons = ListConverter.toJsonString(downloadEntity.getSeasons());
        if (seasons == null) {
            statement.bindNull(59);
        } else {
            statement.bindText(59, seasons);
        }
        String runtime = downloadEntity.getRuntime();
        if (runtime == null) {
            statement.bindNull(60);
        } else {
            statement.bindText(60, runtime);
        }
        String releaseDate = downloadEntity.getReleaseDate();
        if (releaseDate == null) {
            statement.bindNull(61);
        } else {
            statement.bindText(61, releaseDate);
        }
        String genre = downloadEntity.getGenre();
        if (genre == null) {
            statement.bindNull(62);
        } else {
            statement.bindText(62, genre);
        }
        String firstAirDate = downloadEntity.getFirstAirDate();
        if (firstAirDate == null) {
            statement.bindNull(63);
        } else {
            statement.bindText(63, firstAirDate);
        }
        String trailerId = downloadEntity.getTrailerId();
        if (trailerId == null) {
            statement.bindNull(64);
        } else {
            statement.bindText(64, trailerId);
        }
        String createdAt = downloadEntity.getCreatedAt();
        if (createdAt == null) {
            statement.bindNull(65);
        } else {
            statement.bindText(65, createdAt);
        }
        String updatedAt = downloadEntity.getUpdatedAt();
        if (updatedAt == null) {
            statement.bindNull(66);
        } else {
            statement.bindText(66, updatedAt);
        }
        // hd at 67 is boxed and binds NULL when absent; otherwise its intValue is widened to long.
        Integer hd = downloadEntity.getHd();
        if (hd == null) {
            statement.bindNull(67);
        } else {
            statement.bindLong(67, hd.intValue());
        }
        // downloads (68) and videos (69) share StringListConverter, so both columns hold text in
        // the same form.
        String downloads = StringListConverter.toJson(downloadEntity.getDownloads());
        if (downloads == null) {
            statement.bindNull(68);
        } else {
            statement.bindText(68, downloads);
        }
        String videos = StringListConverter.toJson(downloadEntity.getVideos());
        if (videos == null) {
            statement.bindNull(69);
        } else {
            statement.bindText(69, videos);
        }
        String comments = StringArrayConverter.toJson(downloadEntity.getComments());
        if (comments == null) {
            statement.bindNull(70);
        } else {
            statement.bindText(70, comments);
        }
        String genres = StringMapConverter.toJson(downloadEntity.getGenres());
        if (genres == null) {
            statement.bindNull(71);
        } else {
            statement.bindText(71, genres);
        }
        String relateds = ObjectConverter.toJson(downloadEntity.getRelateds());
        if (relateds == null) {
            statement.bindNull(72);
        } else {
            statement.bindText(72, relateds);
        }
        // getCasterslist is stored in the `cast` column at 73 through GenreConverter, and
        // getCertifications is stored at 74 through LinkConverter.
        String cast = GenreConverter.toJson(downloadEntity.getCasterslist());
        if (cast == null) {
            statement.bindNull(73);
        } else {
            statement.bindText(73, cast);
        }
        String certifications = LinkConverter.toJson(downloadEntity.getCertifications());
        if (certifications == null) {
            statement.bindNull(74);
        } else {
            statement.bindText(74, certifications);
        }
    }

    /**
     * Lists 74 column names and 74 placeholders in the order bind uses. Compared with
     * MovieInsertAdapter, an index here is that adapter's index plus 18 from `contentLength` to
     * `minicover`, plus 17 from `previewPath` to `streamhls`, and plus 16 from `embed` to
     * `certifications`. The offsets shift because that list binds `backdropPath` and `link`
     * mid-way, while this one binds them at 7 and 8.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `download` (`downloadDate`,`id`,`tmdbId_download`,`episodeId_download`,`title_download`,`mediaGenre_download`,`backdropPath_download`,`link_download`,`type_download`,`linkUrl`,`tv_history`,`positionEpisode_history`,`externalId_history`,`seasonsNumber_history`,`seasonId_history`,`episodeNmber_history`,`postion_history`,`episodeName_history`,`currentSeasons_history`,`serieName_history`,`serieId_history`,`episodeTmdb_history`,`deviceId`,`skiprecapStartIn`,`hasrecap`,`imdbExternalId`,`subtitle`,`name`,`substype`,`contentLength`,`overview`,`posterPath`,`genreName`,`linkpreview`,`minicover`,`previewPath`,`trailerUrl`,`voteAverage`,`voteCount`,`live`,`premuim`,`enableStream`,`enableAdsUnlock`,`enableDownload`,`newEpisodes`,`userHistoryId`,`vip`,`hls`,`streamhls`,`embed`,`youtubelink`,`resumeWindow`,`resumePosition`,`isAnime`,`popularity`,`views`,`status`,`substitles`,`seasons`,`runtime`,`releaseDate`,`genre`,`firstAirDate`,`trailerId`,`createdAt`,`updatedAt`,`hd`,`downloads`,`videos`,`comments`,`genres`,`relateds`,`cast`,`certifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
