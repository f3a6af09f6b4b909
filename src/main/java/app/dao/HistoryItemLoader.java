/*
 * A Room callback that selects every history row of one profile and turns each into a SerieItem
 * through readRow. readRow reads whatever row its statement is on and finds each column by name,
 * not by position. That is why HistoryEntryQuery can pass in its own SELECT * statement. Nullable
 * text columns become null, integer flags are narrowed to int, and JSON-holding columns go through
 * the local converters.
 */
package app.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elsator.data.local.converters.GenreConverter;
import com.elsator.data.local.converters.LinkConverter;
import com.elsator.data.local.converters.ListConverter;
import com.elsator.data.local.converters.ObjectConverter;
import com.elsator.data.local.converters.StringArrayConverter;
import com.elsator.data.local.converters.StringListConverter;
import com.elsator.data.local.converters.StringMapConverter;
import com.elsator.data.local.converters.SubtitleConverter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import media.SerieItem;

/**
 * Loads the history rows of one profile (HistoryDaoImpl.getHistoryItems) and maps each row to a
 * SerieItem the way HistoryLoader does; readRow is shared with HistoryEntryQuery.
 */
public final class HistoryItemLoader implements Function1 {
    /**
     * Bound as a long against userprofile_history; only rows whose value matches are returned.
     */
    public final int profileId;

    public HistoryItemLoader(int profileId) {
        this.profileId = profileId;
    }

    @Override
    public final Object invoke(Object db) {
        SQLiteStatement stmt = ((SQLiteConnection) db).prepare("SELECT * FROM history WHERE userprofile_history = ?");
        try {
            stmt.bindLong(1, profileId);
            ArrayList<SerieItem> result = new ArrayList<>();
            // readRow must only run after step returned true; no matching rows gives an empty
            // list.
            while (stmt.step()) {
                result.add(readRow(stmt));
            }
            return result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Finds a column's index by name and throws when the result has no such column. readRow calls
     * it again for every read, so a non-null nullable column is looked up twice, once for isNull
     * and once for the getter.
     */
    private static int c(SQLiteStatement stmt, String column) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(stmt, column);
    }

    /**
     * Reads the statement's current row into a SerieItem: six text fields through the constructor,
     * then the rest through setters or direct field writes. Columns read with getLong or getDouble
     * have no null check and are expected to hold a value. Nullable text becomes null for SQL
     * NULL, and nullable integers become a boxed Integer or null.
     */
    static SerieItem readRow(SQLiteStatement stmt) {
        // id is read back as text here, though HistoryDeleteQuery and HistoryEntryQuery bind it as
        // a long.
        String _tmpId = stmt.isNull(c(stmt, "id")) ? null : stmt.getText(c(stmt, "id"));
        String _tmpTmdbId = stmt.isNull(c(stmt, "tmdbId_history")) ? null : stmt.getText(c(stmt, "tmdbId_history"));
        String _tmpPosterpath = stmt.isNull(c(stmt, "posterpath_history")) ? null : stmt.getText(c(stmt, "posterpath_history"));
        String _tmpTitle = stmt.isNull(c(stmt, "title_history")) ? null : stmt.getText(c(stmt, "title_history"));
        String _tmpBackdropPath = stmt.isNull(c(stmt, "backdrop_path_history")) ? null : stmt.getText(c(stmt, "backdrop_path_history"));
        String _tmpLink = stmt.isNull(c(stmt, "link_history")) ? null : stmt.getText(c(stmt, "link_history"));
        // The argument order follows SerieItem's six-argument constructor; all six are Strings, so
        // a swap here would still compile.
        SerieItem _item = new SerieItem(_tmpId, _tmpTmdbId, _tmpPosterpath, _tmpTitle, _tmpBackdropPath, _tmpLink);
        _item.setUserDeviceId(stmt.isNull(c(stmt, "user_deviceId")) ? null : stmt.getText(c(stmt, "user_deviceId")));
        _item.setUserProfileHistory(stmt.isNull(c(stmt, "userprofile_history")) ? null : stmt.getText(c(stmt, "userprofile_history")));
        // userMainId has no null check and is narrowed from long to int.
        _item.setUserMainId((int) stmt.getLong(c(stmt, "userMainId")));
        _item.setSerieName(stmt.isNull(c(stmt, "serieName_history")) ? null : stmt.getText(c(stmt, "serieName_history")));
        _item.setTv(stmt.isNull(c(stmt, "tv_history")) ? null : stmt.getText(c(stmt, "tv_history")));
        _item.setType(stmt.isNull(c(stmt, "type_history")) ? null : stmt.getText(c(stmt, "type_history")));
        _item.setPositionEpisode(stmt.isNull(c(stmt, "positionEpisode_history")) ? null : stmt.getText(c(stmt, "positionEpisode_history")));
        _item.setExternalId(stmt.isNull(c(stmt, "externalId_history")) ? null : stmt.getText(c(stmt, "externalId_history")));
        _item.setSeasonsNumber(stmt.isNull(c(stmt, "seasonsNumber_history")) ? null : stmt.getText(c(stmt, "seasonsNumber_history")));
        // seasondbId_history is read as a non-null long and narrowed to int, unlike
        // seasonId_history below, which is nullable text.
        _item.setSeasonDbId((int) stmt.getLong(c(stmt, "seasondbId_history")));
        _item.setMediaGenre(stmt.isNull(c(stmt, "mediaGenre_history")) ? null : stmt.getText(c(stmt, "mediaGenre_history")));
        _item.setSeasonId(stmt.isNull(c(stmt, "seasonId_history")) ? null : stmt.getText(c(stmt, "seasonId_history")));
        // Column names must match the table exactly as it spells them (episodeNmber_history,
        // postion_history and later premuim), or getColumnIndexOrThrow throws.
        _item.setEpisodeNumber(stmt.isNull(c(stmt, "episodeNmber_history")) ? null : stmt.getText(c(stmt, "episodeNmber_history")));
        _item.setPosition((int) stmt.getLong(c(stmt, "postion_history")));
        _item.setEpisodeName(stmt.isNull(c(stmt, "episodeName_history")) ? null : stmt.getText(c(stmt, "episodeName_history")));
        _item.setCurrentSeasons(stmt.isNull(c(stmt, "currentSeasons_history")) ? null : stmt.getText(c(stmt, "currentSeasons_history")));
        _item.setEpisodeId(stmt.isNull(c(stmt, "episodeId_history")) ? null : stmt.getText(c(stmt, "episodeId_history")));
        _item.setSerieId(stmt.isNull(c(stmt, "serieId_history")) ? null : stmt.getText(c(stmt, "serieId_history")));
        _item.setEpisodeTmdb(stmt.isNull(c(stmt, "episodeTmdb_history")) ? null : stmt.getText(c(stmt, "episodeTmdb_history")));
        _item.setDeviceId(stmt.isNull(c(stmt, "deviceId")) ? null : stmt.getText(c(stmt, "deviceId")));
        // Nullable integer columns keep SQL NULL as null instead of narrowing, so NULL gives null
        // while a stored 90 gives Integer 90.
        _item.setSkipRecapStartIn(stmt.isNull(c(stmt, "skiprecapStartIn")) ? null : Integer.valueOf((int) stmt.getLong(c(stmt, "skiprecapStartIn"))));
        _item.setHasRecap(stmt.isNull(c(stmt, "hasrecap")) ? null : Integer.valueOf((int) stmt.getLong(c(stmt, "hasrecap"))));
        _item.setImdbExternalId(stmt.isNull(c(stmt, "imdbExternalId")) ? null : stmt.getText(c(stmt, "imdbExternalId")));
        _item.setSubtitle(stmt.isNull(c(stmt, "subtitle")) ? null : stmt.getText(c(stmt, "subtitle")));
        _item.setName(stmt.isNull(c(stmt, "name")) ? null : stmt.getText(c(stmt, "name")));
        _item.setSubstype(stmt.isNull(c(stmt, "substype")) ? null : stmt.getText(c(stmt, "substype")));
        // contentLength is read as a long with no null check and written straight into the
        // cacheTimestamp field.
        _item.cacheTimestamp = stmt.getLong(c(stmt, "contentLength"));
        _item.setOverview(stmt.isNull(c(stmt, "overview")) ? null : stmt.getText(c(stmt, "overview")));
        _item.setGenreName(stmt.isNull(c(stmt, "genreName")) ? null : stmt.getText(c(stmt, "genreName")));
        _item.setLinkPreview(stmt.isNull(c(stmt, "linkpreview")) ? null : stmt.getText(c(stmt, "linkpreview")));
        _item.setMiniCover(stmt.isNull(c(stmt, "minicover")) ? null : stmt.getText(c(stmt, "minicover")));
        _item.setPreviewPath(stmt.isNull(c(stmt, "previewPath")) ? null : stmt.getText(c(stmt, "previewPath")));
        _item.setTrailerUrl(stmt.isNull(c(stmt, "trailerUrl")) ? null : stmt.getText(c(stmt, "trailerUrl")));
        // voteAverage is read as a double and narrowed to float.
        _item.setVoteAverage((float) stmt.getDouble(c(stmt, "voteAverage")));
        _item.setVoteCount(stmt.isNull(c(stmt, "voteCount")) ? null : stmt.getText(c(stmt, "voteCount")));
        // Each flag column from live through isAnime is read as a long with no null check and
        // narrowed to int.
        _item.setLive((int) stmt.getLong(c(stmt, "live")));
        _item.setPremium((int) stmt.getLong(c(stmt, "premuim")));
        _item.setEnableStream((int) stmt.getLong(c(stmt, "enableStream")));
        _item.setEnableAdsUnlock((int) stmt.getLong(c(stmt, "enableAdsUnlock")));
        _item.setEnableMediaDownload((int) stmt.getLong(c(stmt, "enableDownload")));
        _item.setNewEpisodes((int) stmt.getLong(c(stmt, "newEpisodes")));
        _item.setUserHistoryId((int) stmt.getLong(c(stmt, "userHistoryId")));
        _item.setVip((int) stmt.getLong(c(stmt, "vip")));
        _item.setHls((int) stmt.getLong(c(stmt, "hls")));
        // streamhls, resumeWindow and resumePosition are written to fields directly, not through
        // setters; resumePosition keeps its full long value.
        _item.reservedA = (int) stmt.getLong(c(stmt, "streamhls"));
        _item.setEmbed((int) stmt.getLong(c(stmt, "embed")));
        _item.setYoutubeLink((int) stmt.getLong(c(stmt, "youtubelink")));
        _item.reservedB = (int) stmt.getLong(c(stmt, "resumeWindow"));
        _item.reservedTimestamp = stmt.getLong(c(stmt, "resumePosition"));
        _item.setIsAnime((int) stmt.getLong(c(stmt, "isAnime")));
        _item.setPopularity(stmt.isNull(c(stmt, "popularity")) ? null : stmt.getText(c(stmt, "popularity")));
        _item.setViews(stmt.isNull(c(stmt, "views")) ? null : stmt.getText(c(stmt, "views")));
        _item.setStatus(stmt.isNull(c(stmt, "status")) ? null : stmt.getText(c(stmt, "status")));
        // Each converter receives null for SQL NULL; how it treats null or unexpected text is up
        // to the converter.
        _item.setSubstitles(SubtitleConverter.fromJson(stmt.isNull(c(stmt, "substitles")) ? null : stmt.getText(c(stmt, "substitles"))));
        // seasons is decoded with ListConverter.fromJsonSeparated, a different entry point from
        // the other list columns.
        _item.setSeasons(ListConverter.fromJsonSeparated(stmt.isNull(c(stmt, "seasons")) ? null : stmt.getText(c(stmt, "seasons"))));
        _item.setRuntime(stmt.isNull(c(stmt, "runtime")) ? null : stmt.getText(c(stmt, "runtime")));
        _item.setReleaseDate(stmt.isNull(c(stmt, "releaseDate")) ? null : stmt.getText(c(stmt, "releaseDate")));
        _item.setGenre(stmt.isNull(c(stmt, "genre")) ? null : stmt.getText(c(stmt, "genre")));
        _item.setFirstAirDate(stmt.isNull(c(stmt, "firstAirDate")) ? null : stmt.getText(c(stmt, "firstAirDate")));
        _item.setTrailerId(stmt.isNull(c(stmt, "trailerId")) ? null : stmt.getText(c(stmt, "trailerId")));
        _item.setCreatedAt(stmt.isNull(c(stmt, "createdAt")) ? null : stmt.getText(c(stmt, "createdAt")));
        _item.setUpdatedAt(stmt.isNull(c(stmt, "updatedAt")) ? null : stmt.getText(c(stmt, "updatedAt")));
        // hd is kept as a boxed Integer, so SQL NULL stays null.
        _item.setHd(stmt.isNull(c(stmt, "hd")) ? null : Integer.valueOf((int) stmt.getLong(c(stmt, "hd"))));
        _item.setDownloads(StringListConverter.fromJson(stmt.isNull(c(stmt, "downloads")) ? null : stmt.getText(c(stmt, "downloads"))));
        _item.setVideos(StringListConverter.fromJson(stmt.isNull(c(stmt, "videos")) ? null : stmt.getText(c(stmt, "videos"))));
        _item.setComments(StringArrayConverter.fromJson(stmt.isNull(c(stmt, "comments")) ? null : stmt.getText(c(stmt, "comments"))));
        _item.setGenres(StringMapConverter.fromJson(stmt.isNull(c(stmt, "genres")) ? null : stmt.getText(c(stmt, "genres"))));
        _item.setRelateds(ObjectConverter.fromJson(stmt.isNull(c(stmt, "relateds")) ? null : stmt.getText(c(stmt, "relateds"))));
        // Converters are paired with columns by method, not by name: cast goes through
        // GenreConverter and certifications through LinkConverter. Each pairing has to match the
        // converter that wrote the column.
        _item.setCasterslist(GenreConverter.fromJson(stmt.isNull(c(stmt, "cast")) ? null : stmt.getText(c(stmt, "cast"))));
        _item.setCertifications(LinkConverter.fromJson(stmt.isNull(c(stmt, "certifications")) ? null : stmt.getText(c(stmt, "certifications"))));
        return _item;
    }
}
