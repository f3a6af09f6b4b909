/*
 * Loads every history row stored for one user main id and turns each row into a SerieItem. The
 * constructor captures the id. invoke receives an open connection and prepares one parameterized
 * SELECT. It resolves every column index by name once, then steps through the rows. Each row
 * becomes one SerieItem, built from plain text and integer columns plus JSON text decoded by the
 * converter classes. The statement is closed before the list is returned, and any failure reaches
 * the caller as the original throwable.
 */
package app.dao;

import com.elsator.data.local.converters.GenreConverter;
import com.elsator.data.local.converters.LinkConverter;
import com.elsator.data.local.converters.ListConverter;
import com.elsator.data.local.converters.ObjectConverter;
import com.elsator.data.local.converters.StringArrayConverter;
import com.elsator.data.local.converters.StringListConverter;
import com.elsator.data.local.converters.StringMapConverter;
import com.elsator.data.local.converters.SubtitleConverter;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import media.SerieItem;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

/**
 * As a Function1, the single entry point is invoke, which takes the connection as an untyped
 * Object and returns the list as an Object.
 */
public final class HistoryLoader implements Function1 {
    /**
     * Filter value bound into the WHERE clause; it is final, so a given loader instance always
     * queries the same user.
     */
    public final int userMainId;

    public HistoryLoader(int userMainId) {
        this.userMainId = userMainId;
    }

    /**
     * The argument is cast to SQLiteConnection, so passing anything else fails with a
     * ClassCastException, which is rethrown. The result is an ArrayList of SerieItem in the order
     * the statement yields rows. With no matching rows the list is empty, not null.
     */
    @Override
    public final Object invoke(Object db) {
        try {
            int mainId = this.userMainId;
            // The query selects every column, so the reads below locate columns by name rather
            // than by their position in the table; the single ? placeholder must be bound before
            // the first step.
            SQLiteStatement stmt = ((SQLiteConnection) db).prepare("SELECT * FROM history WHERE userMainId=?");
            // Declared outside the inner try so it is still in scope for the return after the
            // finally block has closed the statement.
            ArrayList arrayList;
            try {
                // Parameter indices start at 1; the int id widens to long without loss.
                stmt.bindLong(1, mainId);
                // All column indices are resolved once, before the loop, so each row is read by
                // integer position instead of repeating name lookups per row.
                int _cursorIndexOfUserDeviceId = SQLiteStatementUtil.getColumnIndex(stmt, "user_deviceId");
                int _cursorIndexOfUserprofileHistory = SQLiteStatementUtil.getColumnIndex(stmt, "userprofile_history");
                int _cursorIndexOfUserMainId = SQLiteStatementUtil.getColumnIndex(stmt, "userMainId");
                int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(stmt, "id");
                int _cursorIndexOfTmdbId = SQLiteStatementUtil.getColumnIndex(stmt, "tmdbId_history");
                int _cursorIndexOfPosterpath = SQLiteStatementUtil.getColumnIndex(stmt, "posterpath_history");
                int _cursorIndexOfSerieNameHistory = SQLiteStatementUtil.getColumnIndex(stmt, "serieName_history");
                int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndex(stmt, "title_history");
                int _cursorIndexOfBackdropPath = SQLiteStatementUtil.getColumnIndex(stmt, "backdrop_path_history");
                int _cursorIndexOfLink = SQLiteStatementUtil.getColumnIndex(stmt, "link_history");
                int _cursorIndexOfTv = SQLiteStatementUtil.getColumnIndex(stmt, "tv_history");
                int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndex(stmt, "type_history");
                int _cursorIndexOfPositionEpisode = SQLiteStatementUtil.getColumnIndex(stmt, "positionEpisode_history");
                int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndex(stmt, "externalId_history");
                int _cursorIndexOfSeasonsNumber = SQLiteStatementUtil.getColumnIndex(stmt, "seasonsNumber_history");
                int _cursorIndexOfSeasondbId = SQLiteStatementUtil.getColumnIndex(stmt, "seasondbId_history");
                int _cursorIndexOfMediaGenre = SQLiteStatementUtil.getColumnIndex(stmt, "mediaGenre_history");
                int _cursorIndexOfSeasonId = SQLiteStatementUtil.getColumnIndex(stmt, "seasonId_history");
                int _cursorIndexOfEpisodeNmber = SQLiteStatementUtil.getColumnIndex(stmt, "episodeNmber_history");
                int _cursorIndexOfPostion = SQLiteStatementUtil.getColumnIndex(stmt, "postion_history");
                int _cursorIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndex(stmt, "episodeName_history");
                int _cursorIndexOfCurrentSeasons = SQLiteStatementUtil.getColumnIndex(stmt, "currentSeasons_history");
                int _cursorIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndex(stmt, "episodeId_history");
                int _cursorIndexOfSerieId = SQLiteStatementUtil.getColumnIndex(stmt, "serieId_history");
                int _cursorIndexOfEpisodeTmdb = SQLiteStatementUtil.getColumnIndex(stmt, "episodeTmdb_history");
                int _cursorIndexOfDeviceId = SQLiteStatementUtil.getColumnIndex(stmt, "deviceId");
                int _cursorIndexOfSkiprecapStartIn = SQLiteStatementUtil.getColumnIndex(stmt, "skiprecapStartIn");
                int _cursorIndexOfHasrecap = SQLiteStatementUtil.getColumnIndex(stmt, "hasrecap");
                int _cursorIndexOfImdbExternalId = SQLiteStatementUtil.getColumnIndex(stmt, "imdbExternalId");
                int _cursorIndexOfSubtitle = SQLiteStatementUtil.getColumnIndex(stmt, "subtitle");
                int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndex(stmt, "name");
                int _cursorIndexOfSubstype = SQLiteStatementUtil.getColumnIndex(stmt, "substype");
                int _cursorIndexOfContentLength = SQLiteStatementUtil.getColumnIndex(stmt, "contentLength");
                int _cursorIndexOfOverview = SQLiteStatementUtil.getColumnIndex(stmt, "overview");
                int _cursorIndexOfGenreName = SQLiteStatementUtil.getColumnIndex(stmt, "genreName");
                int _cursorIndexOfLinkpreview = SQLiteStatementUtil.getColumnIndex(stmt, "linkpreview");
                int _cursorIndexOfMinicover = SQLiteStatementUtil.getColumnIndex(stmt, "minicover");
                int _cursorIndexOfPreviewPath = SQLiteStatementUtil.getColumnIndex(stmt, "previewPath");
                int _cursorIndexOfTrailerUrl = SQLiteStatementUtil.getColumnIndex(stmt, "trailerUrl");
                int _cursorIndexOfVoteAverage = SQLiteStatementUtil.getColumnIndex(stmt, "voteAverage");
                int _cursorIndexOfVoteCount = SQLiteStatementUtil.getColumnIndex(stmt, "voteCount");
                int _cursorIndexOfLive = SQLiteStatementUtil.getColumnIndex(stmt, "live");
                int _cursorIndexOfPremuim = SQLiteStatementUtil.getColumnIndex(stmt, "premuim");
                int _cursorIndexOfEnableStream = SQLiteStatementUtil.getColumnIndex(stmt, "enableStream");
                int _cursorIndexOfEnableAdsUnlock = SQLiteStatementUtil.getColumnIndex(stmt, "enableAdsUnlock");
                int _cursorIndexOfEnableDownload = SQLiteStatementUtil.getColumnIndex(stmt, "enableDownload");
                int _cursorIndexOfNewEpisodes = SQLiteStatementUtil.getColumnIndex(stmt, "newEpisodes");
                int _cursorIndexOfUserHistoryId = SQLiteStatementUtil.getColumnIndex(stmt, "userHistoryId");
                int _cursorIndexOfVip = SQLiteStatementUtil.getColumnIndex(stmt, "vip");
                int _cursorIndexOfHls = SQLiteStatementUtil.getColumnIndex(stmt, "hls");
                int _cursorIndexOfStreamHls = SQLiteStatementUtil.getColumnIndex(stmt, "streamhls");
                int _cursorIndexOfEmbed = SQLiteStatementUtil.getColumnIndex(stmt, "embed");
                int _cursorIndexOfYoutubeLink = SQLiteStatementUtil.getColumnIndex(stmt, "youtubelink");
                int _cursorIndexOfResumeWindow = SQLiteStatementUtil.getColumnIndex(stmt, "resumeWindow");
                int _cursorIndexOfResumePosition = SQLiteStatementUtil.getColumnIndex(stmt, "resumePosition");
                int _cursorIndexOfIsAnime = SQLiteStatementUtil.getColumnIndex(stmt, "isAnime");
                int _cursorIndexOfPopularity = SQLiteStatementUtil.getColumnIndex(stmt, "popularity");
                int _cursorIndexOfViews = SQLiteStatementUtil.getColumnIndex(stmt, "views");
                int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndex(stmt, "status");
                int _cursorIndexOfSubtitles = SQLiteStatementUtil.getColumnIndex(stmt, "substitles");
                int _cursorIndexOfSeasons = SQLiteStatementUtil.getColumnIndex(stmt, "seasons");
                int _cursorIndexOfRuntime = SQLiteStatementUtil.getColumnIndex(stmt, "runtime");
                int _cursorIndexOfReleaseDate = SQLiteStatementUtil.getColumnIndex(stmt, "releaseDate");
                int _cursorIndexOfGenre = SQLiteStatementUtil.getColumnIndex(stmt, "genre");
                int _cursorIndexOfFirstAirDate = SQLiteStatementUtil.getColumnIndex(stmt, "firstAirDate");
                int _cursorIndexOfTrailerId = SQLiteStatementUtil.getColumnIndex(stmt, "trailerId");
                int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(stmt, "createdAt");
                int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(stmt, "updatedAt");
                int _cursorIndexOfHd = SQLiteStatementUtil.getColumnIndex(stmt, "hd");
                int _cursorIndexOfDownloads = SQLiteStatementUtil.getColumnIndex(stmt, "downloads");
                int _cursorIndexOfVideos = SQLiteStatementUtil.getColumnIndex(stmt, "videos");
                int _cursorIndexOfComments = SQLiteStatementUtil.getColumnIndex(stmt, "comments");
                int _cursorIndexOfGenres = SQLiteStatementUtil.getColumnIndex(stmt, "genres");
                int _cursorIndexOfRelateds = SQLiteStatementUtil.getColumnIndex(stmt, "relateds");
                int _cursorIndexOfCast = SQLiteStatementUtil.getColumnIndex(stmt, "cast");
                int _cursorIndexOfCertifications = SQLiteStatementUtil.getColumnIndex(stmt, "certifications");
                // A new list is created on every invocation, so separate calls never share or
                // append to each other's results.
                arrayList = new ArrayList<>();
                // step() returns false once the rows are exhausted, ending the loop; each true
                // step yields exactly one SerieItem.
                while (stmt.step()) {
                    // Every text column follows the same pattern: isNull is checked first, so a
                    // SQL NULL becomes a Java null instead of being read through getText.
                    String _tmpId = stmt.isNull(_cursorIndexOfId) ? null : stmt.getText(_cursorIndexOfId);
                    String _tmpTmdbId = stmt.isNull(_cursorIndexOfTmdbId) ? null : stmt.getText(_cursorIndexOfTmdbId);
                    String _tmpPosterpath = stmt.isNull(_cursorIndexOfPosterpath) ? null : stmt.getText(_cursorIndexOfPosterpath);
                    String _tmpTitle = stmt.isNull(_cursorIndexOfTitle) ? null : stmt.getText(_cursorIndexOfTitle);
                    String _tmpBackdropPath = stmt.isNull(_cursorIndexOfBackdropPath) ? null : stmt.getText(_cursorIndexOfBackdropPath);
                    String _tmpLink = stmt.isNull(_cursorIndexOfLink) ? null : stmt.getText(_cursorIndexOfLink);
                    // The first six values go to the constructor; all remaining columns are
                    // applied afterwards through setters or direct field writes, in the order
                    // their indices were resolved.
                    SerieItem _item = new SerieItem(_tmpId, _tmpTmdbId, _tmpPosterpath, _tmpTitle, _tmpBackdropPath, _tmpLink);
                    _item.setUserDeviceId(stmt.isNull(_cursorIndexOfUserDeviceId) ? null : stmt.getText(_cursorIndexOfUserDeviceId));
                    _item.setUserProfileHistory(stmt.isNull(_cursorIndexOfUserprofileHistory) ? null : stmt.getText(_cursorIndexOfUserprofileHistory));
                    // Integer columns read with getLong and cast to int have no null check. Under
                    // SQLite's conversion rules, a NULL read this way comes back as 0. The cast
                    // keeps only the low 32 bits, so a stored value beyond the int range does not
                    // survive intact.
                    _item.setUserMainId((int) stmt.getLong(_cursorIndexOfUserMainId));
                    _item.setSerieName(stmt.isNull(_cursorIndexOfSerieNameHistory) ? null : stmt.getText(_cursorIndexOfSerieNameHistory));
                    _item.setTv(stmt.isNull(_cursorIndexOfTv) ? null : stmt.getText(_cursorIndexOfTv));
                    _item.setType(stmt.isNull(_cursorIndexOfType) ? null : stmt.getText(_cursorIndexOfType));
                    _item.setPositionEpisode(stmt.isNull(_cursorIndexOfPositionEpisode) ? null : stmt.getText(_cursorIndexOfPositionEpisode));
                    _item.setExternalId(stmt.isNull(_cursorIndexOfExternalId) ? null : stmt.getText(_cursorIndexOfExternalId));
                    _item.setSeasonsNumber(stmt.isNull(_cursorIndexOfSeasonsNumber) ? null : stmt.getText(_cursorIndexOfSeasonsNumber));
                    _item.setSeasonDbId((int) stmt.getLong(_cursorIndexOfSeasondbId));
                    _item.setMediaGenre(stmt.isNull(_cursorIndexOfMediaGenre) ? null : stmt.getText(_cursorIndexOfMediaGenre));
                    _item.setSeasonId(stmt.isNull(_cursorIndexOfSeasonId) ? null : stmt.getText(_cursorIndexOfSeasonId));
                    _item.setEpisodeNumber(stmt.isNull(_cursorIndexOfEpisodeNmber) ? null : stmt.getText(_cursorIndexOfEpisodeNmber));
                    _item.setPosition((int) stmt.getLong(_cursorIndexOfPostion));
                    _item.setEpisodeName(stmt.isNull(_cursorIndexOfEpisodeName) ? null : stmt.getText(_cursorIndexOfEpisodeName));
                    _item.setCurrentSeasons(stmt.isNull(_cursorIndexOfCurrentSeasons) ? null : stmt.getText(_cursorIndexOfCurrentSeasons));
                    _item.setEpisodeId(stmt.isNull(_cursorIndexOfEpisodeId) ? null : stmt.getText(_cursorIndexOfEpisodeId));
                    _item.setSerieId(stmt.isNull(_cursorIndexOfSerieId) ? null : stmt.getText(_cursorIndexOfSerieId));
                    _item.setEpisodeTmdb(stmt.isNull(_cursorIndexOfEpisodeTmdb) ? null : stmt.getText(_cursorIndexOfEpisodeTmdb));
                    _item.setDeviceId(stmt.isNull(_cursorIndexOfDeviceId) ? null : stmt.getText(_cursorIndexOfDeviceId));
                    // Nullable integers are boxed with Integer.valueOf, so a NULL column stays
                    // null rather than turning into 0 as in the plain int setters. For example,
                    // hasrecap NULL gives null, and hasrecap 1 gives Integer 1.
                    _item.setSkipRecapStartIn(stmt.isNull(_cursorIndexOfSkiprecapStartIn) ? null : Integer.valueOf((int) stmt.getLong(_cursorIndexOfSkiprecapStartIn)));
                    _item.setHasRecap(stmt.isNull(_cursorIndexOfHasrecap) ? null : Integer.valueOf((int) stmt.getLong(_cursorIndexOfHasrecap)));
                    _item.setImdbExternalId(stmt.isNull(_cursorIndexOfImdbExternalId) ? null : stmt.getText(_cursorIndexOfImdbExternalId));
                    _item.setSubtitle(stmt.isNull(_cursorIndexOfSubtitle) ? null : stmt.getText(_cursorIndexOfSubtitle));
                    _item.setName(stmt.isNull(_cursorIndexOfName) ? null : stmt.getText(_cursorIndexOfName));
                    _item.setSubstype(stmt.isNull(_cursorIndexOfSubstype) ? null : stmt.getText(_cursorIndexOfSubstype));
                    _item.cacheTimestamp = stmt.getLong(_cursorIndexOfContentLength);
                    _item.setOverview(stmt.isNull(_cursorIndexOfOverview) ? null : stmt.getText(_cursorIndexOfOverview));
                    _item.setGenreName(stmt.isNull(_cursorIndexOfGenreName) ? null : stmt.getText(_cursorIndexOfGenreName));
                    _item.setLinkPreview(stmt.isNull(_cursorIndexOfLinkpreview) ? null : stmt.getText(_cursorIndexOfLinkpreview));
                    _item.setMiniCover(stmt.isNull(_cursorIndexOfMinicover) ? null : stmt.getText(_cursorIndexOfMinicover));
                    _item.setPreviewPath(stmt.isNull(_cursorIndexOfPreviewPath) ? null : stmt.getText(_cursorIndexOfPreviewPath));
                    _item.setTrailerUrl(stmt.isNull(_cursorIndexOfTrailerUrl) ? null : stmt.getText(_cursorIndexOfTrailerUrl));
                    // The REAL column is read as a double and narrowed to float, so digits beyond
                    // float precision are dropped; for example, 7.123456789 becomes about
                    // 7.123457.
                    _item.setVoteAverage((float) stmt.getDouble(_cursorIndexOfVoteAverage));
                    _item.setVoteCount(stmt.isNull(_cursorIndexOfVoteCount) ? null : stmt.getText(_cursorIndexOfVoteCount));
                    _item.setLive((int) stmt.getLong(_cursorIndexOfLive));
                    _item.setPremium((int) stmt.getLong(_cursorIndexOfPremuim));
                    _item.setEnableStream((int) stmt.getLong(_cursorIndexOfEnableStream));
                    _item.setEnableAdsUnlock((int) stmt.getLong(_cursorIndexOfEnableAdsUnlock));
                    _item.setEnableMediaDownload((int) stmt.getLong(_cursorIndexOfEnableDownload));
                    _item.setNewEpisodes((int) stmt.getLong(_cursorIndexOfNewEpisodes));
                    _item.setUserHistoryId((int) stmt.getLong(_cursorIndexOfUserHistoryId));
                    _item.setVip((int) stmt.getLong(_cursorIndexOfVip));
                    _item.setHls((int) stmt.getLong(_cursorIndexOfHls));
                    // Where no setter is used, the value is written straight into a public field:
                    // streamhls, resumeWindow and resumePosition land in reservedA, reservedB and
                    // reservedTimestamp.
                    _item.reservedA = (int) stmt.getLong(_cursorIndexOfStreamHls);
                    _item.setEmbed((int) stmt.getLong(_cursorIndexOfEmbed));
                    _item.setYoutubeLink((int) stmt.getLong(_cursorIndexOfYoutubeLink));
                    _item.reservedB = (int) stmt.getLong(_cursorIndexOfResumeWindow);
                    _item.reservedTimestamp = stmt.getLong(_cursorIndexOfResumePosition);
                    _item.setIsAnime((int) stmt.getLong(_cursorIndexOfIsAnime));
                    _item.setPopularity(stmt.isNull(_cursorIndexOfPopularity) ? null : stmt.getText(_cursorIndexOfPopularity));
                    _item.setViews(stmt.isNull(_cursorIndexOfViews) ? null : stmt.getText(_cursorIndexOfViews));
                    _item.setStatus(stmt.isNull(_cursorIndexOfStatus) ? null : stmt.getText(_cursorIndexOfStatus));
                    // Each JSON-encoded column passes its text, or null for a SQL NULL, to a
                    // converter, and the decoded result goes to the setter. What a null input
                    // produces is up to each converter. seasons uses fromJsonSeparated, while the
                    // rest use fromJson.
                    _item.setSubstitles(SubtitleConverter.fromJson(stmt.isNull(_cursorIndexOfSubtitles) ? null : stmt.getText(_cursorIndexOfSubtitles)));
                    _item.setSeasons(ListConverter.fromJsonSeparated(stmt.isNull(_cursorIndexOfSeasons) ? null : stmt.getText(_cursorIndexOfSeasons)));
                    _item.setRuntime(stmt.isNull(_cursorIndexOfRuntime) ? null : stmt.getText(_cursorIndexOfRuntime));
                    _item.setReleaseDate(stmt.isNull(_cursorIndexOfReleaseDate) ? null : stmt.getText(_cursorIndexOfReleaseDate));
                    _item.setGenre(stmt.isNull(_cursorIndexOfGenre) ? null : stmt.getText(_cursorIndexOfGenre));
                    _item.setFirstAirDate(stmt.isNull(_cursorIndexOfFirstAirDate) ? null : stmt.getText(_cursorIndexOfFirstAirDate));
                    _item.setTrailerId(stmt.isNull(_cursorIndexOfTrailerId) ? null : stmt.getText(_cursorIndexOfTrailerId));
                    _item.setCreatedAt(stmt.isNull(_cursorIndexOfCreatedAt) ? null : stmt.getText(_cursorIndexOfCreatedAt));
                    _item.setUpdatedAt(stmt.isNull(_cursorIndexOfUpdatedAt) ? null : stmt.getText(_cursorIndexOfUpdatedAt));
                    _item.setHd(stmt.isNull(_cursorIndexOfHd) ? null : Integer.valueOf((int) stmt.getLong(_cursorIndexOfHd)));
                    _item.setDownloads(StringListConverter.fromJson(stmt.isNull(_cursorIndexOfDownloads) ? null : stmt.getText(_cursorIndexOfDownloads)));
                    _item.setVideos(StringListConverter.fromJson(stmt.isNull(_cursorIndexOfVideos) ? null : stmt.getText(_cursorIndexOfVideos)));
                    _item.setComments(StringArrayConverter.fromJson(stmt.isNull(_cursorIndexOfComments) ? null : stmt.getText(_cursorIndexOfComments)));
                    _item.setGenres(StringMapConverter.fromJson(stmt.isNull(_cursorIndexOfGenres) ? null : stmt.getText(_cursorIndexOfGenres)));
                    _item.setRelateds(ObjectConverter.fromJson(stmt.isNull(_cursorIndexOfRelateds) ? null : stmt.getText(_cursorIndexOfRelateds)));
                    // The cast column is decoded with GenreConverter and certifications with
                    // LinkConverter. The converter chosen for each column has to match the format
                    // that column's text was written in.
                    _item.setCasterslist(GenreConverter.fromJson(stmt.isNull(_cursorIndexOfCast) ? null : stmt.getText(_cursorIndexOfCast)));
                    _item.setCertifications(LinkConverter.fromJson(stmt.isNull(_cursorIndexOfCertifications) ? null : stmt.getText(_cursorIndexOfCertifications)));
                    // Items are appended in row order; the query has no ORDER BY, so that order is
                    // whatever SQLite yields.
                    arrayList.add(_item);
                }
            } finally {
                // Closing in finally releases the prepared statement whether the loop finishes or
                // a read or converter throws mid-row; in the failing case the partly built list is
                // dropped.
                stmt.close();
            }
            return arrayList;
        } catch (Throwable th) {
            // Any Throwable, checked or not, goes to rethrow. Writing throw in front of the call
            // lets the compiler treat this branch as never completing normally, although rethrow
            // itself always throws first.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original object is thrown
        // unchanged and unwrapped, letting checked exceptions escape a method that declares none.
        throw (T) thrown;
    }
}
