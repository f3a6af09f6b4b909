/*
 * Loads the whole series table as a list of MediaTitle objects, run as a function of a
 * SQLiteConnection. invoke prepares SELECT *, resolves each column index by name once, and then
 * steps through the rows. Each row starts as a MediaStub built from four columns, and the
 * remaining values are filled in through setters or public fields. Nullable columns are tested
 * with isNull first, numeric flags are read directly, and JSON text columns are handed to the
 * converter classes to rebuild lists, maps and objects. The statement is closed in a finally block
 * whether reading succeeds or throws, and an empty table yields an empty list.
 */
package app.dao;

import androidx.room.util.SQLiteStatementUtil;
import com.elsator.data.local.converters.GenreConverter;
import com.elsator.data.local.converters.LinkConverter;
import com.elsator.data.local.converters.ListConverter;
import com.elsator.data.local.converters.ObjectConverter;
import com.elsator.data.local.converters.StringArrayConverter;
import com.elsator.data.local.converters.StringMapConverter;
import java.util.ArrayList;
import media.MediaStub;
import media.MediaTitle;
import kotlin.jvm.functions.Function1;
import com.elsator.data.local.converters.SubtitleConverter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

// Reads every row of the series table into media items.
public final class SeriesLoader implements Function1 {
   /**
    * The argument must be a SQLiteConnection, or the cast throws. When the method returns
    * normally, the returned Object is an ArrayList of MediaTitle, possibly empty but not null.
    */
   @Override
   public Object invoke(Object _connection) {
      SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
      String _sql = "SELECT * FROM series";
      // The statement is prepared before the try, so a failure in prepare leaves nothing to close.
      // Every later step runs inside the try, so the statement is closed on any exception.
      SQLiteStatement _stmt = _connection_1.prepare(_sql);

      java.util.ArrayList _resultList;
      try {
         // Indexes are looked up by name rather than assumed from position, so the reads below
         // don't depend on the column order of SELECT *. getColumnIndexOrThrow throws if a name is
         // absent from the result, which stops the load before any row is read.
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfTmdbId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_tmdb_id");
         int _columnIndexOfPosterPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_posterPath");
         int _columnIndexOfSerieName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_name");
         int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
         int _columnIndexOfSkipRecapStartIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "skiprecapStartIn");
         int _columnIndexOfHasRecap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasrecap");
         int _columnIndexOfImdbExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imdbExternalId");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitle");
         int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
         int _columnIndexOfSubstype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "substype");
         // The contentLength column feeds cacheTimestamp; HistoryInsertAdapter writes
         // cacheTimestamp into its own contentLength column the same way.
         int _columnIndexOfCacheTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentLength");
         int _columnIndexOfOverview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overview");
         int _columnIndexOfGenreName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genreName");
         int _columnIndexOfLinkPreview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linkpreview");
         int _columnIndexOfMiniCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minicover");
         int _columnIndexOfBackdropPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backdropPath");
         int _columnIndexOfPreviewPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "previewPath");
         int _columnIndexOfTrailerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trailerUrl");
         int _columnIndexOfVoteAverage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voteAverage");
         int _columnIndexOfVoteCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voteCount");
         int _columnIndexOfLive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "live");
         int _columnIndexOfPremium = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "premuim");
         int _columnIndexOfEnableStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enableStream");
         int _columnIndexOfEnableAdsUnlock = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enableAdsUnlock");
         int _columnIndexOfEnableMediaDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enableDownload");
         int _columnIndexOfNewEpisodes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newEpisodes");
         int _columnIndexOfUserHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userHistoryId");
         int _columnIndexOfVip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vip");
         int _columnIndexOfHls = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hls");
         // streamhls, resumeWindow, resumePosition and isAnime are read into reservedA, reservedB,
         // reservedTimestamp and setIsAnime. The index variable names don't match the column
         // strings, so go by the string when changing a mapping.
         int _columnIndexOfReservedA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamhls");
         int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
         int _columnIndexOfEmbed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "embed");
         int _columnIndexOfYoutubeLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "youtubelink");
         int _columnIndexOfReservedB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resumeWindow");
         int _columnIndexOfReservedTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resumePosition");
         int _columnIndexOfReservedC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAnime");
         int _columnIndexOfPopularity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "popularity");
         int _columnIndexOfViews = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "views");
         int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
         int _columnIndexOfSubtitles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "substitles");
         int _columnIndexOfSeasons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasons");
         int _columnIndexOfRuntime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runtime");
         int _columnIndexOfReleaseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseDate");
         int _columnIndexOfGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre");
         int _columnIndexOfFirstAirDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstAirDate");
         int _columnIndexOfTrailerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trailerId");
         int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
         int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
         int _columnIndexOfHd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hd");
         int _columnIndexOfDownloads = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloads");
         int _columnIndexOfVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videos");
         int _columnIndexOfComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comments");
         int _columnIndexOfGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genres");
         int _columnIndexOfRelateds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relateds");
         int _columnIndexOfCasterslist = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cast");
         int _columnIndexOfCertifications = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "certifications");
         // Holds one object per row in step order; it stays empty when the first step() call
         // returns false.
         ArrayList<MediaTitle> _result = new ArrayList<MediaTitle>();

         MediaTitle _item_1;
         // The for header calls step() before each pass and appends _item_1 after the body, so a
         // row's object is added only once all its fields are set. If any read throws partway
         // through a row, that object is never added.
         for (; _stmt.step(); _result.add(_item_1)) {
            // Each nullable column is checked with isNull first, so an SQL NULL becomes Java null
            // instead of being read as text.
            String _tmpId;
            if (_stmt.isNull(_columnIndexOfId)) {
               _tmpId = null;
            } else {
               _tmpId = _stmt.getText(_columnIndexOfId);
            }

            String _tmpSTmdb;
            if (_stmt.isNull(_columnIndexOfTmdbId)) {
               _tmpSTmdb = null;
            } else {
               _tmpSTmdb = _stmt.getText(_columnIndexOfTmdbId);
            }

            String _tmpSPosterPath;
            if (_stmt.isNull(_columnIndexOfPosterPath)) {
               _tmpSPosterPath = null;
            } else {
               _tmpSPosterPath = _stmt.getText(_columnIndexOfPosterPath);
            }

            String _tmpSerieName;
            if (_stmt.isNull(_columnIndexOfSerieName)) {
               _tmpSerieName = null;
            } else {
               _tmpSerieName = _stmt.getText(_columnIndexOfSerieName);
            }

            // id, tmdb id, poster path and series name go through the MediaStub constructor.
            // Everything after this line is set on the same instance, which the loop uses through
            // the MediaTitle type.
            _item_1 = new MediaStub(_tmpId, _tmpSTmdb, _tmpSPosterPath, _tmpSerieName);
            String _devId;
            if (_stmt.isNull(_columnIndexOfDeviceId)) {
               _devId = null;
            } else {
               _devId = _stmt.getText(_columnIndexOfDeviceId);
            }

            _item_1.setDeviceId(_devId);
            Integer _recapStart;
            if (_stmt.isNull(_columnIndexOfSkipRecapStartIn)) {
               _recapStart = null;
            } else {
               // INTEGER values are read as long and cast to int, which keeps only the low 32
               // bits; a stored 90 becomes Integer 90. Boxing lets an SQL NULL stay null for these
               // two recap fields.
               _recapStart = (int)_stmt.getLong(_columnIndexOfSkipRecapStartIn);
            }

            _item_1.setSkipRecapStartIn(_recapStart);
            Integer _hRecap;
            if (_stmt.isNull(_columnIndexOfHasRecap)) {
               _hRecap = null;
            } else {
               _hRecap = (int)_stmt.getLong(_columnIndexOfHasRecap);
            }

            _item_1.setHasRecap(_hRecap);
            String _imdbId;
            if (_stmt.isNull(_columnIndexOfImdbExternalId)) {
               _imdbId = null;
            } else {
               _imdbId = _stmt.getText(_columnIndexOfImdbExternalId);
            }

            _item_1.setImdbExternalId(_imdbId);
            String _title;
            if (_stmt.isNull(_columnIndexOfTitle)) {
               _title = null;
            } else {
               _title = _stmt.getText(_columnIndexOfTitle);
            }

            _item_1.setTitle(_title);
            String _subtitle;
            if (_stmt.isNull(_columnIndexOfSubtitle)) {
               _subtitle = null;
            } else {
               _subtitle = _stmt.getText(_columnIndexOfSubtitle);
            }

            _item_1.setSubtitle(_subtitle);
            String _tmpType;
            if (_stmt.isNull(_columnIndexOfType)) {
               _tmpType = null;
            } else {
               _tmpType = _stmt.getText(_columnIndexOfType);
            }

            _item_1.setType(_tmpType);
            String _tmpSubstype;
            if (_stmt.isNull(_columnIndexOfSubstype)) {
               _tmpSubstype = null;
            } else {
               _tmpSubstype = _stmt.getText(_columnIndexOfSubstype);
            }

            _item_1.setSubstype(_tmpSubstype);
            // cacheTimestamp is a long field assigned directly, with no isNull check and no
            // narrowing.
            _item_1.cacheTimestamp = _stmt.getLong(_columnIndexOfCacheTimestamp);
            String _overview;
            if (_stmt.isNull(_columnIndexOfOverview)) {
               _overview = null;
            } else {
               _overview = _stmt.getText(_columnIndexOfOverview);
            }

            _item_1.setOverview(_overview);
            String _gNHistory;
            if (_stmt.isNull(_columnIndexOfGenreName)) {
               _gNHistory = null;
            } else {
               _gNHistory = _stmt.getText(_columnIndexOfGenreName);
            }

            _item_1.setGenreName(_gNHistory);
            String _lpHistory;
            if (_stmt.isNull(_columnIndexOfLinkPreview)) {
               _lpHistory = null;
            } else {
               _lpHistory = _stmt.getText(_columnIndexOfLinkPreview);
            }

            _item_1.setLinkPreview(_lpHistory);
            String _mcHistory;
            if (_stmt.isNull(_columnIndexOfMiniCover)) {
               _mcHistory = null;
            } else {
               _mcHistory = _stmt.getText(_columnIndexOfMiniCover);
            }

            _item_1.setMiniCover(_mcHistory);
            String _bpPath;
            if (_stmt.isNull(_columnIndexOfBackdropPath)) {
               _bpPath = null;
            } else {
               _bpPath = _stmt.getText(_columnIndexOfBackdropPath);
            }

            _item_1.setBackdropPath(_bpPath);
            String _tmpPreviewPath;
            if (_stmt.isNull(_columnIndexOfPreviewPath)) {
               _tmpPreviewPath = null;
            } else {
               _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath);
            }

            _item_1.setPreviewPath(_tmpPreviewPath);
            String _tmpTrailerUrl;
            if (_stmt.isNull(_columnIndexOfTrailerUrl)) {
               _tmpTrailerUrl = null;
            } else {
               _tmpTrailerUrl = _stmt.getText(_columnIndexOfTrailerUrl);
            }

            _item_1.setTrailerUrl(_tmpTrailerUrl);
            // voteAverage is read as a double and narrowed to float. A stored 7.25 stays 7.25,
            // while doubles that need more precision than a float lose digits.
            _item_1.setVoteAverage((float)_stmt.getDouble(_columnIndexOfVoteAverage));
            String _vcHistory;
            if (_stmt.isNull(_columnIndexOfVoteCount)) {
               _vcHistory = null;
            } else {
               _vcHistory = _stmt.getText(_columnIndexOfVoteCount);
            }

            _item_1.setVoteCount(_vcHistory);
            // These flag columns are read with getLong and cast to int without an isNull check,
            // unlike the text and boxed columns around them.
            _item_1.setLive((int)_stmt.getLong(_columnIndexOfLive));
            _item_1.setPremium((int)_stmt.getLong(_columnIndexOfPremium));
            _item_1.setEnableStream((int)_stmt.getLong(_columnIndexOfEnableStream));
            _item_1.setEnableAdsUnlock((int)_stmt.getLong(_columnIndexOfEnableAdsUnlock));
            _item_1.setEnableMediaDownload((int)_stmt.getLong(_columnIndexOfEnableMediaDownload));
            _item_1.setNewEpisodes((int)_stmt.getLong(_columnIndexOfNewEpisodes));
            _item_1.setUserHistoryId((int)_stmt.getLong(_columnIndexOfUserHistoryId));
            _item_1.setVip((int)_stmt.getLong(_columnIndexOfVip));
            _item_1.setHls((int)_stmt.getLong(_columnIndexOfHls));
            // reservedA is a public int field, set directly from the streamhls column rather than
            // through a setter.
            _item_1.reservedA = (int)_stmt.getLong(_columnIndexOfReservedA);
            String _tmpLink;
            // link is read here among the numeric flags, not in table order; the position of the
            // read makes no difference because all indexes were resolved up front.
            if (_stmt.isNull(_columnIndexOfLink)) {
               _tmpLink = null;
            } else {
               _tmpLink = _stmt.getText(_columnIndexOfLink);
            }

            _item_1.setLink(_tmpLink);
            _item_1.setEmbed((int)_stmt.getLong(_columnIndexOfEmbed));
            _item_1.setYoutubeLink((int)_stmt.getLong(_columnIndexOfYoutubeLink));
            _item_1.reservedB = (int)_stmt.getLong(_columnIndexOfReservedB);
            // reservedTimestamp keeps the full long from resumePosition, while the int fields on
            // either side are cast down.
            _item_1.reservedTimestamp = _stmt.getLong(_columnIndexOfReservedTimestamp);
            // isAnime is read through _columnIndexOfReservedC, which was resolved against the
            // "isAnime" column.
            _item_1.setIsAnime((int)_stmt.getLong(_columnIndexOfReservedC));
            String _popHistory;
            if (_stmt.isNull(_columnIndexOfPopularity)) {
               _popHistory = null;
            } else {
               _popHistory = _stmt.getText(_columnIndexOfPopularity);
            }

            _item_1.setPopularity(_popHistory);
            String _vHistory;
            if (_stmt.isNull(_columnIndexOfViews)) {
               _vHistory = null;
            } else {
               _vHistory = _stmt.getText(_columnIndexOfViews);
            }

            _item_1.setViews(_vHistory);
            String _tmpStatus;
            if (_stmt.isNull(_columnIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            }

            _item_1.setStatus(_tmpStatus);
            String _subsHistory;
            if (_stmt.isNull(_columnIndexOfSubtitles)) {
               _subsHistory = null;
            } else {
               _subsHistory = _stmt.getText(_columnIndexOfSubtitles);
            }

            // The raw text, including null for an SQL NULL, goes straight to the converter with no
            // check here, so what a null input becomes is decided by SubtitleConverter.fromJson.
            var _substitlesCProperty = SubtitleConverter.fromJson(_subsHistory);
            _item_1.setSubstitles(_substitlesCProperty);
            String _sznHistory;
            if (_stmt.isNull(_columnIndexOfSeasons)) {
               _sznHistory = null;
            } else {
               _sznHistory = _stmt.getText(_columnIndexOfSeasons);
            }

            // The seasons text is parsed with ListConverter.fromJsonSeparated;
            // HistoryInsertAdapter writes its seasons column with ListConverter.toJsonString.
            var _seasonsCProperty = ListConverter.fromJsonSeparated(_sznHistory);
            _item_1.setSeasons(_seasonsCProperty);
            String _tmpRuntime;
            if (_stmt.isNull(_columnIndexOfRuntime)) {
               _tmpRuntime = null;
            } else {
               _tmpRuntime = _stmt.getText(_columnIndexOfRuntime);
            }

            _item_1.setRuntime(_tmpRuntime);
            String _rdHistory;
            if (_stmt.isNull(_columnIndexOfReleaseDate)) {
               _rdHistory = null;
            } else {
               _rdHistory = _stmt.getText(_columnIndexOfReleaseDate);
            }

            _item_1.setReleaseDate(_rdHistory);
            String _tmpGenre;
            if (_stmt.isNull(_columnIndexOfGenre)) {
               _tmpGenre = null;
            } else {
               _tmpGenre = _stmt.getText(_columnIndexOfGenre);
            }

            _item_1.setGenre(_tmpGenre);
            String _fadHistory;
            if (_stmt.isNull(_columnIndexOfFirstAirDate)) {
               _fadHistory = null;
            } else {
               _fadHistory = _stmt.getText(_columnIndexOfFirstAirDate);
            }

            _item_1.setFirstAirDate(_fadHistory);
            String _trailHistory;
            if (_stmt.isNull(_columnIndexOfTrailerId)) {
               _trailHistory = null;
            } else {
               _trailHistory = _stmt.getText(_columnIndexOfTrailerId);
            }

            _item_1.setTrailerId(_trailHistory);
            // This variable holds the createdAt column text despite its name, and _sznCProperty
            // just below holds updatedAt.
            String _genresCProperty;
            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
               _genresCProperty = null;
            } else {
               _genresCProperty = _stmt.getText(_columnIndexOfCreatedAt);
            }

            _item_1.setCreatedAt(_genresCProperty);
            String _sznCProperty;
            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
               _sznCProperty = null;
            } else {
               _sznCProperty = _stmt.getText(_columnIndexOfUpdatedAt);
            }

            _item_1.setUpdatedAt(_sznCProperty);
            Integer _hdCProperty;
            if (_stmt.isNull(_columnIndexOfHd)) {
               _hdCProperty = null;
            } else {
               // hd is boxed like the recap fields, so NULL stays null, and a stored value is cast
               // from long to int.
               _hdCProperty = (int)_stmt.getLong(_columnIndexOfHd);
            }

            _item_1.setHd(_hdCProperty);
            String _dlHistory;
            if (_stmt.isNull(_columnIndexOfDownloads)) {
               _dlHistory = null;
            } else {
               _dlHistory = _stmt.getText(_columnIndexOfDownloads);
            }

            // _convertedList takes its type from this first StringListConverter.fromJson call and
            // is reused for videos, which come from the same converter method and share that type.
            var _convertedList = com.elsator.data.local.converters.StringListConverter.fromJson(_dlHistory);
            _item_1.setDownloads(_convertedList);
            String _videoHistory;
            if (_stmt.isNull(_columnIndexOfVideos)) {
               _videoHistory = null;
            } else {
               _videoHistory = _stmt.getText(_columnIndexOfVideos);
            }

            _convertedList = com.elsator.data.local.converters.StringListConverter.fromJson(_videoHistory);
            _item_1.setVideos(_convertedList);
            String _commentHistory;
            if (_stmt.isNull(_columnIndexOfComments)) {
               _commentHistory = null;
            } else {
               _commentHistory = _stmt.getText(_columnIndexOfComments);
            }

            // The comments text is rebuilt by StringArrayConverter, and genres by
            // StringMapConverter just below. _genresCProperty1 is the raw text and
            // _genresCProperty_1 is the parsed result.
            var _commentsCProperty = StringArrayConverter.fromJson(_commentHistory);
            _item_1.setComments(_commentsCProperty);
            String _genresCProperty1;
            if (_stmt.isNull(_columnIndexOfGenres)) {
               _genresCProperty1 = null;
            } else {
               _genresCProperty1 = _stmt.getText(_columnIndexOfGenres);
            }

            var _genresCProperty_1 = StringMapConverter.fromJson(_genresCProperty1);
            _item_1.setGenres(_genresCProperty_1);
            String _tmpRelateds;
            if (_stmt.isNull(_columnIndexOfRelateds)) {
               _tmpRelateds = null;
            } else {
               _tmpRelateds = _stmt.getText(_columnIndexOfRelateds);
            }

            var _relatedsCProperty = ObjectConverter.fromJson(_tmpRelateds);
            _item_1.setRelateds(_relatedsCProperty);
            String _tmpCasterslist;
            if (_stmt.isNull(_columnIndexOfCasterslist)) {
               _tmpCasterslist = null;
            } else {
               _tmpCasterslist = _stmt.getText(_columnIndexOfCasterslist);
            }

            // The cast column becomes casterslist through GenreConverter, and certifications use
            // LinkConverter. These are the same classes HistoryInsertAdapter uses to write those
            // columns.
            var _castersCProperty = GenreConverter.fromJson(_tmpCasterslist);
            _item_1.setCasterslist(_castersCProperty);
            String _certifHistory;
            if (_stmt.isNull(_columnIndexOfCertifications)) {
               _certifHistory = null;
            } else {
               _certifHistory = _stmt.getText(_columnIndexOfCertifications);
            }

            var _certificationsCProperty = LinkConverter.fromJson(_certifHistory);
            _item_1.setCertifications(_certificationsCProperty);
         }

         // The list is assigned only after the loop ends, so an exception while reading skips the
         // return entirely and no partial list is handed back.
         _resultList = _result;
      } finally {
         // This releases the prepared statement on both normal and exceptional exit. The items
         // already hold their own copies of values read through getText and getLong.
         _stmt.close();
      }

      // _resultList is definitely assigned when control reaches here, because any exception inside
      // the try propagates past this line.
      return _resultList;
   }
}
