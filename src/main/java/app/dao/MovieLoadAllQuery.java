/*
 * Reads every row of the movies table into a list of MediaTitle objects when Room invokes it with
 * a connection. It looks up each column's position by name once, then steps through the rows and
 * copies each column into a fresh MediaTitle. Nullable text and integer columns map SQL NULL to
 * Java null, flag and count columns are read as plain numbers, and JSON-like text columns pass
 * through converter classes. The statement is closed whatever happens, and any failure is rethrown
 * unchanged.
 */
package app.dao;

import com.elsator.data.local.converters.GenreConverter;
import com.elsator.data.local.converters.LinkConverter;
import com.elsator.data.local.converters.ListConverter;
import com.elsator.data.local.converters.ObjectConverter;
import com.elsator.data.local.converters.StringArrayConverter;
import com.elsator.data.local.converters.StringListConverter;
import com.elsator.data.local.converters.StringMapConverter;
import java.util.ArrayList;
import androidx.room.util.SQLiteStatementUtil;
import com.elsator.data.local.converters.SubtitleConverter;
import media.MediaTitle;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Used as a raw Function1, so the connection arrives as Object and the list leaves as Object; the
 * caller must cast both.
 */
public final class MovieLoadAllQuery implements Function1 {
    @Override
    public final Object invoke(Object __connection) {
        try {
            // SELECT * does not fix the column order in the code, so every position below is
            // resolved by name rather than assumed.
            SQLiteStatement statement = ((SQLiteConnection) __connection).prepare("SELECT * FROM movies");
            try {
                // Each lookup throws when the named column is absent, so a schema mismatch fails
                // before any row is read; the indices are computed once and reused for every row.
                int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceId");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdbId");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "skiprecapStartIn");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasrecap");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imdbExternalId");
                int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subtitle");
                int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "substype");
                int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contentLength");
                int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "overview");
                int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "posterPath");
                int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genreName");
                int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "linkpreview");
                int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minicover");
                int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdropPath");
                int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "previewPath");
                int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trailerUrl");
                int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "voteAverage");
                int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "voteCount");
                int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "live");
                int columnIndex24 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "premuim");
                int columnIndex25 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enableStream");
                int columnIndex26 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enableAdsUnlock");
                int columnIndex27 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enableDownload");
                int columnIndex28 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "newEpisodes");
                int columnIndex29 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userHistoryId");
                int columnIndex30 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vip");
                int columnIndex31 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hls");
                int columnIndex32 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamhls");
                int columnIndex33 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "link");
                int columnIndex34 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "embed");
                int columnIndex35 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "youtubelink");
                int columnIndex36 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resumeWindow");
                int columnIndex37 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resumePosition");
                int columnIndex38 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isAnime");
                int columnIndex39 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "popularity");
                int columnIndex40 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "views");
                int columnIndex41 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                int columnIndex42 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "substitles");
                int columnIndex43 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "seasons");
                int columnIndex44 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "runtime");
                int columnIndex45 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "releaseDate");
                int columnIndex46 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                int columnIndex47 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "firstAirDate");
                int columnIndex48 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trailerId");
                int columnIndex49 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                int columnIndex50 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                int columnIndex51 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hd");
                int columnIndex52 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloads");
                int columnIndex53 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "videos");
                int columnIndex54 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "comments");
                int columnIndex55 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genres");
                int columnIndex56 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "relateds");
                int columnIndex57 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cast");
                int columnIndex58 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "certifications");
                // Stays empty and is returned as an empty list when the table has no rows.
                ArrayList arrayList = new ArrayList();
                // Each step moves to the next row and returns false after the last one, which ends
                // the loop.
                while (statement.step()) {
                    MediaTitle mediaTitle = new MediaTitle();
                    // Text columns check isNull first so that SQL NULL becomes a Java null on the
                    // entity.
                    mediaTitle.setDeviceId(statement.isNull(columnIndex) ? null : statement.getText(columnIndex));
                    mediaTitle.setId(statement.isNull(columnIndex2) ? null : statement.getText(columnIndex2));
                    mediaTitle.setTmdbId(statement.isNull(columnIndex3) ? null : statement.getText(columnIndex3));
                    // Nullable integer columns are boxed after narrowing the long to int; the cast
                    // keeps the low 32 bits, so a stored 4294967297 reads as 1.
                    mediaTitle.setSkipRecapStartIn(statement.isNull(columnIndex4) ? null : Integer.valueOf((int) statement.getLong(columnIndex4)));
                    mediaTitle.setHasRecap(statement.isNull(columnIndex5) ? null : Integer.valueOf((int) statement.getLong(columnIndex5)));
                    mediaTitle.setImdbExternalId(statement.isNull(columnIndex6) ? null : statement.getText(columnIndex6));
                    mediaTitle.setTitle(statement.isNull(columnIndex7) ? null : statement.getText(columnIndex7));
                    mediaTitle.setSubtitle(statement.isNull(columnIndex8) ? null : statement.getText(columnIndex8));
                    mediaTitle.setType(statement.isNull(columnIndex9) ? null : statement.getText(columnIndex9));
                    mediaTitle.setName(statement.isNull(columnIndex10) ? null : statement.getText(columnIndex10));
                    mediaTitle.setSubstype(statement.isNull(columnIndex11) ? null : statement.getText(columnIndex11));
                    // The contentLength column is copied as a full long into cacheTimestamp with
                    // no null check; SQLite reads NULL as 0 for an integer.
                    mediaTitle.cacheTimestamp = statement.getLong(columnIndex12);
                    mediaTitle.setOverview(statement.isNull(columnIndex13) ? null : statement.getText(columnIndex13));
                    mediaTitle.setPosterPath(statement.isNull(columnIndex14) ? null : statement.getText(columnIndex14));
                    mediaTitle.setGenreName(statement.isNull(columnIndex15) ? null : statement.getText(columnIndex15));
                    mediaTitle.setLinkPreview(statement.isNull(columnIndex16) ? null : statement.getText(columnIndex16));
                    mediaTitle.setMiniCover(statement.isNull(columnIndex17) ? null : statement.getText(columnIndex17));
                    mediaTitle.setBackdropPath(statement.isNull(columnIndex18) ? null : statement.getText(columnIndex18));
                    mediaTitle.setPreviewPath(statement.isNull(columnIndex19) ? null : statement.getText(columnIndex19));
                    mediaTitle.setTrailerUrl(statement.isNull(columnIndex20) ? null : statement.getText(columnIndex20));
                    // The double narrows to float, which keeps about seven significant digits:
                    // 7.123456789 becomes roughly 7.123457.
                    mediaTitle.setVoteAverage((float) statement.getDouble(columnIndex21));
                    mediaTitle.setVoteCount(statement.isNull(columnIndex22) ? null : statement.getText(columnIndex22));
                    // These int columns have no null check, so a NULL reads as 0 rather than
                    // failing.
                    mediaTitle.setLive((int) statement.getLong(columnIndex23));
                    mediaTitle.setPremium((int) statement.getLong(columnIndex24));
                    mediaTitle.setEnableStream((int) statement.getLong(columnIndex25));
                    mediaTitle.setEnableAdsUnlock((int) statement.getLong(columnIndex26));
                    mediaTitle.setEnableMediaDownload((int) statement.getLong(columnIndex27));
                    mediaTitle.setNewEpisodes((int) statement.getLong(columnIndex28));
                    mediaTitle.setUserHistoryId((int) statement.getLong(columnIndex29));
                    mediaTitle.setVip((int) statement.getLong(columnIndex30));
                    mediaTitle.setHls((int) statement.getLong(columnIndex31));
                    // The streamhls column lands in the reservedA field rather than going through
                    // a setter.
                    mediaTitle.reservedA = (int) statement.getLong(columnIndex32);
                    mediaTitle.setLink(statement.isNull(columnIndex33) ? null : statement.getText(columnIndex33));
                    mediaTitle.setEmbed((int) statement.getLong(columnIndex34));
                    mediaTitle.setYoutubeLink((int) statement.getLong(columnIndex35));
                    // The resumeWindow column goes into reservedB and resumePosition, as a full
                    // long, into reservedTimestamp; both skip the null check.
                    mediaTitle.reservedB = (int) statement.getLong(columnIndex36);
                    mediaTitle.reservedTimestamp = statement.getLong(columnIndex37);
                    mediaTitle.setIsAnime((int) statement.getLong(columnIndex38));
                    mediaTitle.setPopularity(statement.isNull(columnIndex39) ? null : statement.getText(columnIndex39));
                    mediaTitle.setViews(statement.isNull(columnIndex40) ? null : statement.getText(columnIndex40));
                    mediaTitle.setStatus(statement.isNull(columnIndex41) ? null : statement.getText(columnIndex41));
                    // Converter columns hand null to their converter when the value is NULL, so
                    // each converter must accept null input.
                    mediaTitle.setSubstitles(SubtitleConverter.fromJson(statement.isNull(columnIndex42) ? null : statement.getText(columnIndex42)));
                    // Seasons use the separated-form decoder of ListConverter rather than a plain
                    // JSON one.
                    mediaTitle.setSeasons(ListConverter.fromJsonSeparated(statement.isNull(columnIndex43) ? null : statement.getText(columnIndex43)));
                    mediaTitle.setRuntime(statement.isNull(columnIndex44) ? null : statement.getText(columnIndex44));
                    mediaTitle.setReleaseDate(statement.isNull(columnIndex45) ? null : statement.getText(columnIndex45));
                    mediaTitle.setGenre(statement.isNull(columnIndex46) ? null : statement.getText(columnIndex46));
                    mediaTitle.setFirstAirDate(statement.isNull(columnIndex47) ? null : statement.getText(columnIndex47));
                    mediaTitle.setTrailerId(statement.isNull(columnIndex48) ? null : statement.getText(columnIndex48));
                    mediaTitle.setCreatedAt(statement.isNull(columnIndex49) ? null : statement.getText(columnIndex49));
                    mediaTitle.setUpdatedAt(statement.isNull(columnIndex50) ? null : statement.getText(columnIndex50));
                    // hd is the one nullable integer after the converter fields; it is boxed like
                    // skiprecapStartIn and hasrecap.
                    mediaTitle.setHd(statement.isNull(columnIndex51) ? null : Integer.valueOf((int) statement.getLong(columnIndex51)));
                    // downloads and videos share StringListConverter, so a change to that
                    // converter changes both fields.
                    mediaTitle.setDownloads(StringListConverter.fromJson(statement.isNull(columnIndex52) ? null : statement.getText(columnIndex52)));
                    mediaTitle.setVideos(StringListConverter.fromJson(statement.isNull(columnIndex53) ? null : statement.getText(columnIndex53)));
                    mediaTitle.setComments(StringArrayConverter.fromJson(statement.isNull(columnIndex54) ? null : statement.getText(columnIndex54)));
                    mediaTitle.setGenres(StringMapConverter.fromJson(statement.isNull(columnIndex55) ? null : statement.getText(columnIndex55)));
                    mediaTitle.setRelateds(ObjectConverter.fromJson(statement.isNull(columnIndex56) ? null : statement.getText(columnIndex56)));
                    // The cast column is decoded by GenreConverter and certifications by
                    // LinkConverter; any change to a converter must keep it matching the text
                    // stored in these columns.
                    mediaTitle.setCasterslist(GenreConverter.fromJson(statement.isNull(columnIndex57) ? null : statement.getText(columnIndex57)));
                    mediaTitle.setCertifications(LinkConverter.fromJson(statement.isNull(columnIndex58) ? null : statement.getText(columnIndex58)));
                    // Rows are appended in the order SQLite returns them; with no ORDER BY that
                    // order is not guaranteed.
                    arrayList.add(mediaTitle);
                }
                return arrayList;
            } finally {
                // Closes the statement even when a column lookup, a read or a converter throws.
                statement.close();
            }
        } catch (Throwable thrown) {
            // Failures leave unchanged and unchecked, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declaring a RuntimeException return lets callers write throw sneakyThrow(...) to satisfy
        // the compiler, though this line always throws first.
        throw (T) thrown;
    }
}
