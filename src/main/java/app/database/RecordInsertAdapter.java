/*
 * Supplies insert statements and binders for two tables, chosen by kind. Kind 0 writes
 * DownloadPiece rows, and any other kind writes MediaStub records into series. createQuery and
 * bind switch on the same final field, so one instance always produces a query and a binding that
 * agree. The binder must fill the placeholders in exactly the order the column list names them.
 * Both queries use INSERT OR REPLACE, so a row whose key already exists is replaced rather than
 * rejected, and media fields that hold collections are stored as the strings that converter calls
 * produce.
 */
package app.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import com.elsator.data.local.converters.GenreConverter;
import com.elsator.data.local.converters.LinkConverter;
import com.elsator.data.local.converters.ListConverter;
import com.elsator.data.local.converters.ObjectConverter;
import com.elsator.data.local.converters.StringArrayConverter;
import com.elsator.data.local.converters.StringListConverter;
import com.elsator.data.local.converters.StringMapConverter;
import entity.DownloadPiece;
import com.elsator.data.local.converters.StringListConverter;
import media.MediaStub;
import typeconverter.Converters;

public final class RecordInsertAdapter extends EntityInsertAdapter {

    /**
     * 0 selects DownloadPiece; every other value selects the series table.
     */
    public final int kind;

    public RecordInsertAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
        // The kind 0 columns include pieceIndex and infoId, the two values DownloadPieceLoader
        // filters on when it reads a piece back.
        case 0:
            // Seven placeholders, filled by the kind 0 branch of bind in this order.
            return "INSERT OR REPLACE INTO `DownloadPiece` (`pieceIndex`,`infoId`,`size`,`curBytes`,`statusCode`,`statusMsg`,`speed`) VALUES (?,?,?,?,?,?,?)";
        default:
            // Fifty-eight columns and fifty-eight placeholders, which the default branch of bind
            // fills as slots 1 to 58 in this column order. Adding or moving a column means
            // changing both places together.
            return "INSERT OR REPLACE INTO `series` (`id`,`series_tmdb_id`,`series_posterPath`,`series_name`,`deviceId`,`skiprecapStartIn`,`hasrecap`,`imdbExternalId`,`title`,`subtitle`,`type`,`substype`,`contentLength`,`overview`,`genreName`,`linkpreview`,`minicover`,`backdropPath`,`previewPath`,`trailerUrl`,`voteAverage`,`voteCount`,`live`,`premuim`,`enableStream`,`enableAdsUnlock`,`enableDownload`,`newEpisodes`,`userHistoryId`,`vip`,`hls`,`streamhls`,`link`,`embed`,`youtubelink`,`resumeWindow`,`resumePosition`,`isAnime`,`popularity`,`views`,`status`,`substitles`,`seasons`,`runtime`,`releaseDate`,`genre`,`firstAirDate`,`trailerId`,`createdAt`,`updatedAt`,`hd`,`downloads`,`videos`,`comments`,`genres`,`relateds`,`cast`,`certifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
        case 0: {
            // Here the entity must be a DownloadPiece; any other object fails the cast.
            final DownloadPiece piece = (DownloadPiece) entity;
            statement.bindLong(1, (long) ((DownloadPiece) piece).pieceIndex);
            // The UUID is stored as converter text, the same form DownloadPieceLoader binds when
            // it queries by infoId, so the two must stay in step.
            final String infoIdText = Converters.uuidToString(((DownloadPiece) piece).infoId);
            if (infoIdText == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, infoIdText);
            }
            // size, curBytes and speed are longs and need no null handling; statusCode is an int
            // widened to long.
            statement.bindLong(3, ((DownloadPiece) piece).size);
            statement.bindLong(4, ((DownloadPiece) piece).curBytes);
            statement.bindLong(5, (long) ((DownloadPiece) piece).statusCode);
            if (((DownloadPiece) piece).statusMsg == null) {
                statement.bindNull(6);
            } else {
                statement.bindText(6, ((DownloadPiece) piece).statusMsg);
            }
            statement.bindLong(7, ((DownloadPiece) piece).speed);
            // The break keeps the piece branch from falling through into the media branch below.
            break;
        }
        default: {
    // Each nullable text getter is checked first: null binds NULL, and any other value binds as
    // text.
    final MediaStub media = (MediaStub) entity;
    if (((MediaStub) media).getId() == null) {
        statement.bindNull(1);
    } else {
        statement.bindText(1, ((MediaStub) media).getId());
    }
    // Slots 2 to 4 fill the series_ prefixed columns from getTmdbId, getPosterPath and getName.
    if (media.getTmdbId() == null) {
        statement.bindNull(2);
    } else {
        statement.bindText(2, media.getTmdbId());
    }
    if (media.getPosterPath() == null) {
        statement.bindNull(3);
    } else {
        statement.bindText(3, media.getPosterPath());
    }
    if (media.getName() == null) {
        statement.bindNull(4);
    } else {
        statement.bindText(4, media.getName());
    }
    if (((MediaStub) media).getDeviceId() == null) {
        statement.bindNull(5);
    } else {
        statement.bindText(5, ((MediaStub) media).getDeviceId());
    }
    // skiprecapStartIn and hasrecap are nullable numbers: null becomes NULL, and any other value
    // is stored as a long.
    if (((MediaStub) media).getSkipRecapStartIn() == null) {
        statement.bindNull(6);
    } else {
        statement.bindLong(6, (long) ((MediaStub) media).getSkipRecapStartIn());
    }
    if (((MediaStub) media).getHasRecap() == null) {
        statement.bindNull(7);
    } else {
        statement.bindLong(7, (long) ((MediaStub) media).getHasRecap());
    }
    if (((MediaStub) media).getImdbExternalId() == null) {
        statement.bindNull(8);
    } else {
        statement.bindText(8, ((MediaStub) media).getImdbExternalId());
    }
    if (((MediaStub) media).getTitle() == null) {
        statement.bindNull(9);
    } else {
        statement.bindText(9, ((MediaStub) media).getTitle());
    }
    if (((MediaStub) media).getSubtitle() == null) {
        statement.bindNull(10);
    } else {
        statement.bindText(10, ((MediaStub) media).getSubtitle());
    }
    if (((MediaStub) media).getType() == null) {
        statement.bindNull(11);
    } else {
        statement.bindText(11, ((MediaStub) media).getType());
    }
    if (media.getSubstype() == null) {
        statement.bindNull(12);
    } else {
        statement.bindText(12, media.getSubstype());
    }
    // Slot 13, the contentLength column, takes the cacheTimestamp field.
    statement.bindLong(13, media.cacheTimestamp);
    if (((MediaStub) media).getOverview() == null) {
        statement.bindNull(14);
    } else {
        statement.bindText(14, ((MediaStub) media).getOverview());
    }
    // Slots 14 to 20 are nullable text values, bound one per getter in column order.
    if (((MediaStub) media).getGenreName() == null) {
        statement.bindNull(15);
    } else {
        statement.bindText(15, ((MediaStub) media).getGenreName());
    }
    if (((MediaStub) media).getLinkPreview() == null) {
        statement.bindNull(16);
    } else {
        statement.bindText(16, ((MediaStub) media).getLinkPreview());
    }
    if (media.getMiniCover() == null) {
        statement.bindNull(17);
    } else {
        statement.bindText(17, media.getMiniCover());
    }
    if (((MediaStub) media).getBackdropPath() == null) {
        statement.bindNull(18);
    } else {
        statement.bindText(18, ((MediaStub) media).getBackdropPath());
    }
    if (((MediaStub) media).getPreviewPath() == null) {
        statement.bindNull(19);
    } else {
        statement.bindText(19, ((MediaStub) media).getPreviewPath());
    }
    if (((MediaStub) media).getTrailerUrl() == null) {
        statement.bindNull(20);
    } else {
        statement.bindText(20, ((MediaStub) media).getTrailerUrl());
    }
    // voteAverage is stored as a double; voteCount in the next slot is text.
    statement.bindDouble(21, (double) ((MediaStub) media).getVoteAverage());
    if (((MediaStub) media).getVoteCount() == null) {
        statement.bindNull(22);
    } else {
        statement.bindText(22, ((MediaStub) media).getVoteCount());
    }
    // Slots 23 to 31 hold numeric flags and counts, bound as longs with no null check. premuim
    // takes getPremium, and enableDownload takes getEnableMediaDownload.
    statement.bindLong(23, (long) ((MediaStub) media).getLive());
    statement.bindLong(24, (long) media.getPremium());
    statement.bindLong(25, (long) ((MediaStub) media).getEnableStream());
    statement.bindLong(26, (long) ((MediaStub) media).getEnableAdsUnlock());
    statement.bindLong(27, (long) media.getEnableMediaDownload());
    statement.bindLong(28, (long) ((MediaStub) media).getNewEpisodes());
    statement.bindLong(29, (long) ((MediaStub) media).getUserHistoryId());
    statement.bindLong(30, (long) ((MediaStub) media).getVip());
    statement.bindLong(31, (long) ((MediaStub) media).getHls());
    // Slot 32, streamhls, takes reservedA.
    statement.bindLong(32, (long) media.reservedA);
    if (((MediaStub) media).getLink() == null) {
        statement.bindNull(33);
    } else {
        statement.bindText(33, ((MediaStub) media).getLink());
    }
    // embed and youtubelink are stored as numbers here, whereas link in slot 33 is text.
    statement.bindLong(34, (long) ((MediaStub) media).getEmbed());
    statement.bindLong(35, (long) ((MediaStub) media).getYoutubeLink());
    // resumeWindow takes reservedB, and resumePosition takes reservedTimestamp.
    statement.bindLong(36, (long) media.reservedB);
    statement.bindLong(37, media.reservedTimestamp);
    statement.bindLong(38, (long) ((MediaStub) media).getIsAnime());
    // popularity, views and status are stored as text, not numbers.
    if (((MediaStub) media).getPopularity() == null) {
        statement.bindNull(39);
    } else {
        statement.bindText(39, ((MediaStub) media).getPopularity());
    }
    if (((MediaStub) media).getViews() == null) {
        statement.bindNull(40);
    } else {
        statement.bindText(40, ((MediaStub) media).getViews());
    }
    if (((MediaStub) media).getStatus() == null) {
        statement.bindNull(41);
    } else {
        statement.bindText(41, ((MediaStub) media).getStatus());
    }
    // From here on, a converter turns each collection field into a string before binding; a null
    // string from the converter binds NULL.
    final String substitlesJson = com.elsator.data.local.converters.SubtitleConverter.toJson(media.getSubstitles());
    if (substitlesJson == null) {
        statement.bindNull(42);
    } else {
        statement.bindText(42, substitlesJson);
    }
    // seasons goes through ListConverter.toJsonString, while the other converter calls in this
    // branch use toJson.
    final String seasonsJson = ListConverter.toJsonString(media.getSeasons());
    if (seasonsJson == null) {
        statement.bindNull(43);
    } else {
        statement.bindText(43, seasonsJson);
    }
    // runtime and the date fields, slots 44 to 50, are kept as text exactly as the getters return
    // them.
    if (((MediaStub) media).getRuntime() == null) {
        statement.bindNull(44);
    } else {
        statement.bindText(44, ((MediaStub) media).getRuntime());
    }
    if (((MediaStub) media).getReleaseDate() == null) {
        statement.bindNull(45);
    } else {
        statement.bindText(45, ((MediaStub) media).getReleaseDate());
    }
    if (((MediaStub) media).getGenre() == null) {
        statement.bindNull(46);
    } else {
        statement.bindText(46, ((MediaStub) media).getGenre());
    }
    if (((MediaStub) media).getFirstAirDate() == null) {
        statement.bindNull(47);
    } else {
        statement.bindText(47, ((MediaStub) media).getFirstAirDate());
    }
    if (((MediaStub) media).getTrailerId() == null) {
        statement.bindNull(48);
    } else {
        statement.bindText(48, ((MediaStub) media).getTrailerId());
    }
    if (((MediaStub) media).getCreatedAt() == null) {
        statement.bindNull(49);
    } else {
        statement.bindText(49, ((MediaStub) media).getCreatedAt());
    }
    if (((MediaStub) media).getUpdatedAt() == null) {
        statement.bindNull(50);
    } else {
        statement.bindText(50, ((MediaStub) media).getUpdatedAt());
    }
    // hd is the last nullable number and is handled like slots 6 and 7.
    if (((MediaStub) media).getHd() == null) {
        statement.bindNull(51);
    } else {
        statement.bindLong(51, (long) ((MediaStub) media).getHd());
    }
    // downloads and videos share StringListConverter, so both columns use the same string form.
    final String downloadsJson = StringListConverter.toJson(media.getDownloads());
    if (downloadsJson == null) {
        statement.bindNull(52);
    } else {
        statement.bindText(52, downloadsJson);
    }
    final String videosJson = StringListConverter.toJson(media.getVideos());
    if (videosJson == null) {
        statement.bindNull(53);
    } else {
        statement.bindText(53, videosJson);
    }
    // comments, genres and relateds each go through a different converter, so each column's string
    // form follows its own converter.
    final String commentsJson = StringArrayConverter.toJson(((MediaStub) media).getComments());
    if (commentsJson == null) {
        statement.bindNull(54);
    } else {
        statement.bindText(54, commentsJson);
    }
    final String genresJson = StringMapConverter.toJson(((MediaStub) media).getGenres());
    if (genresJson == null) {
        statement.bindNull(55);
    } else {
        statement.bindText(55, genresJson);
    }
    final String relatedsJson = ObjectConverter.toJson(((MediaStub) media).getRelateds());
    if (relatedsJson == null) {
        statement.bindNull(56);
    } else {
        statement.bindText(56, relatedsJson);
    }
    // The cast column takes getCasterslist through GenreConverter.
    final String castJson = GenreConverter.toJson(media.getCasterslist());
    if (castJson == null) {
        statement.bindNull(57);
    } else {
        statement.bindText(57, castJson);
    }
    // certifications fills slot 58, the last placeholder in the series query.
    final String certificationsJson = LinkConverter.toJson(((MediaStub) media).getCertifications());
    if (certificationsJson == null) {
        statement.bindNull(58);
    } else {
        statement.bindText(58, certificationsJson);
    }
        }
        }
    }
}
