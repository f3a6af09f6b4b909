/*
 * Reads every row of the search history table and rebuilds each one as a SearchHistoryEntity, or
 * advances a statement the caller supplies, depending on the mode passed to the constructor. In
 * mode 0 the argument is a SQLiteConnection: one statement is prepared, each column index is
 * looked up by name once, and then each step of the cursor fills a fresh entity through its
 * setters. JSON text columns are handed to converters from the converters package on the way. Rows
 * come back newest createdAt first in a mutable list, and the statement is closed on every exit
 * after it is prepared. Any other mode treats the argument as a SQLiteStatement and returns the
 * Boolean from a single step, leaving that statement open for its owner.
 */
package app.dao

import androidx.room.util.getColumnIndexOrThrow
import media.SearchHistoryEntity
import kotlin.jvm.functions.Function1
import com.elsator.data.local.converters.SubtitleConverter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * mode is fixed at construction and checked on every invoke, so one instance always does the same
 * job; only 0 selects the query, and every other value, negative ones included, falls to the
 * stepping branch.
 */
class SearchHistoryQuery(val mode: Int) : Function1<Any, Any?> {
    /**
     * p1 is typed Any to satisfy Function1<Any, Any?>; each branch casts it, so passing the wrong
     * kind of object for the mode throws ClassCastException before any database work is done.
     */
    override fun invoke(p1: Any): Any? {
        when (mode) {
            0 -> {
                // The connection is only borrowed: this branch prepares and closes its own
                // statement but never closes the connection.
                val _connection = p1 as SQLiteConnection
                // SELECT * returns columns in the table's declared order, which is why the indices
                // below are fetched by name instead of assumed by position.
                val _sql = "SELECT * FROM seach_history  ORDER BY createdAt DESC"
                // Preparing sits outside the try, so if prepare throws there is no statement yet
                // and the finally block is not entered.
                val _stmt = _connection.prepare(_sql)
                try {
                    // Each lookup throws if the named column is absent from the result set, so a
                    // table missing any of these 58 columns fails here before a single row is
                    // read, and the finally still closes the statement.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfBackdropPath = getColumnIndexOrThrow(_stmt, "backdropPath")
                    val _columnIndexOfDeviceId = getColumnIndexOrThrow(_stmt, "deviceId")
                    val _columnIndexOfTmdbId = getColumnIndexOrThrow(_stmt, "tmdbId")
                    val _columnIndexOfSkiprecapStartIn = getColumnIndexOrThrow(_stmt, "skiprecapStartIn")
                    val _columnIndexOfHasrecap = getColumnIndexOrThrow(_stmt, "hasrecap")
                    val _columnIndexOfImdbExternalId = getColumnIndexOrThrow(_stmt, "imdbExternalId")
                    val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSubstype = getColumnIndexOrThrow(_stmt, "substype")
                    val _columnIndexOfContentLength = getColumnIndexOrThrow(_stmt, "contentLength")
                    val _columnIndexOfOverview = getColumnIndexOrThrow(_stmt, "overview")
                    val _columnIndexOfPosterPath = getColumnIndexOrThrow(_stmt, "posterPath")
                    val _columnIndexOfGenreName = getColumnIndexOrThrow(_stmt, "genreName")
                    val _columnIndexOfLinkpreview = getColumnIndexOrThrow(_stmt, "linkpreview")
                    val _columnIndexOfMinicover = getColumnIndexOrThrow(_stmt, "minicover")
                    val _columnIndexOfPreviewPath = getColumnIndexOrThrow(_stmt, "previewPath")
                    val _columnIndexOfTrailerUrl = getColumnIndexOrThrow(_stmt, "trailerUrl")
                    val _columnIndexOfVoteAverage = getColumnIndexOrThrow(_stmt, "voteAverage")
                    val _columnIndexOfVoteCount = getColumnIndexOrThrow(_stmt, "voteCount")
                    val _columnIndexOfLive = getColumnIndexOrThrow(_stmt, "live")
                    val _columnIndexOfPremuim = getColumnIndexOrThrow(_stmt, "premuim")
                    val _columnIndexOfEnableStream = getColumnIndexOrThrow(_stmt, "enableStream")
                    val _columnIndexOfEnableAdsUnlock = getColumnIndexOrThrow(_stmt, "enableAdsUnlock")
                    val _columnIndexOfEnableDownload = getColumnIndexOrThrow(_stmt, "enableDownload")
                    val _columnIndexOfNewEpisodes = getColumnIndexOrThrow(_stmt, "newEpisodes")
                    val _columnIndexOfUserHistoryId = getColumnIndexOrThrow(_stmt, "userHistoryId")
                    val _columnIndexOfVip = getColumnIndexOrThrow(_stmt, "vip")
                    val _columnIndexOfHls = getColumnIndexOrThrow(_stmt, "hls")
                    val _columnIndexOfStreamhls = getColumnIndexOrThrow(_stmt, "streamhls")
                    val _columnIndexOfLink = getColumnIndexOrThrow(_stmt, "link")
                    val _columnIndexOfEmbed = getColumnIndexOrThrow(_stmt, "embed")
                    val _columnIndexOfYoutubelink = getColumnIndexOrThrow(_stmt, "youtubelink")
                    val _columnIndexOfResumeWindow = getColumnIndexOrThrow(_stmt, "resumeWindow")
                    val _columnIndexOfResumePosition = getColumnIndexOrThrow(_stmt, "resumePosition")
                    val _columnIndexOfIsAnime = getColumnIndexOrThrow(_stmt, "isAnime")
                    val _columnIndexOfPopularity = getColumnIndexOrThrow(_stmt, "popularity")
                    val _columnIndexOfViews = getColumnIndexOrThrow(_stmt, "views")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfSubstitles = getColumnIndexOrThrow(_stmt, "substitles")
                    val _columnIndexOfSeasons = getColumnIndexOrThrow(_stmt, "seasons")
                    val _columnIndexOfRuntime = getColumnIndexOrThrow(_stmt, "runtime")
                    val _columnIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "releaseDate")
                    val _columnIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
                    val _columnIndexOfFirstAirDate = getColumnIndexOrThrow(_stmt, "firstAirDate")
                    val _columnIndexOfTrailerId = getColumnIndexOrThrow(_stmt, "trailerId")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfHd = getColumnIndexOrThrow(_stmt, "hd")
                    val _columnIndexOfDownloads = getColumnIndexOrThrow(_stmt, "downloads")
                    val _columnIndexOfVideos = getColumnIndexOrThrow(_stmt, "videos")
                    val _columnIndexOfComments = getColumnIndexOrThrow(_stmt, "comments")
                    val _columnIndexOfGenres = getColumnIndexOrThrow(_stmt, "genres")
                    val _columnIndexOfRelateds = getColumnIndexOrThrow(_stmt, "relateds")
                    val _columnIndexOfCast = getColumnIndexOrThrow(_stmt, "cast")
                    val _columnIndexOfCertifications = getColumnIndexOrThrow(_stmt, "certifications")
                    // An empty table leaves this list empty rather than null, so callers can
                    // iterate the result without a null check.
                    val _result: MutableList<SearchHistoryEntity> = mutableListOf()
                    // step returns true while a row is positioned and false once the rows run out;
                    // each pass handles exactly one row, reading through the indices computed
                    // above.
                    while (_stmt.step()) {
                        val _item: SearchHistoryEntity
                        // A new entity per row means no field carries over between rows; any
                        // property not set below keeps whatever SearchHistoryEntity's constructor
                        // gives it.
                        _item = SearchHistoryEntity()
                        // Nullable text columns follow one pattern: isNull is tested first so that
                        // a SQL NULL becomes a Kotlin null explicitly, and only a non-NULL value
                        // is read with getText.
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        _item.setId(_tmpId)
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        _item.setTitle(_tmpTitle)
                        val _tmpBackdropPath: String?
                        if (_stmt.isNull(_columnIndexOfBackdropPath)) {
                            _tmpBackdropPath = null
                        } else {
                            _tmpBackdropPath = _stmt.getText(_columnIndexOfBackdropPath)
                        }
                        _item.setBackdropPath(_tmpBackdropPath)
                        val _tmpDeviceId: String?
                        if (_stmt.isNull(_columnIndexOfDeviceId)) {
                            _tmpDeviceId = null
                        } else {
                            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
                        }
                        _item.setDeviceId(_tmpDeviceId)
                        // tmdbId is read as text, so a numeric value stored in that column reaches
                        // the entity in its text form.
                        val _tmpTmdbId: String?
                        if (_stmt.isNull(_columnIndexOfTmdbId)) {
                            _tmpTmdbId = null
                        } else {
                            _tmpTmdbId = _stmt.getText(_columnIndexOfTmdbId)
                        }
                        _item.setTmdbId(_tmpTmdbId)
                        // Nullable integer columns use the same isNull guard, then read a Long and
                        // narrow it with toInt, which keeps only the low 32 bits: a stored
                        // 4294967297 becomes 1, and 2147483648 becomes -2147483648.
                        val _tmpSkiprecapStartIn: Int?
                        if (_stmt.isNull(_columnIndexOfSkiprecapStartIn)) {
                            _tmpSkiprecapStartIn = null
                        } else {
                            _tmpSkiprecapStartIn = _stmt.getLong(_columnIndexOfSkiprecapStartIn).toInt()
                        }
                        _item.setSkipRecapStartIn(_tmpSkiprecapStartIn)
                        // hasrecap keeps NULL as null, so the entity can tell a missing value
                        // apart from a stored 0.
                        val _tmpHasrecap: Int?
                        if (_stmt.isNull(_columnIndexOfHasrecap)) {
                            _tmpHasrecap = null
                        } else {
                            _tmpHasrecap = _stmt.getLong(_columnIndexOfHasrecap).toInt()
                        }
                        _item.setHasRecap(_tmpHasrecap)
                        val _tmpImdbExternalId: String?
                        if (_stmt.isNull(_columnIndexOfImdbExternalId)) {
                            _tmpImdbExternalId = null
                        } else {
                            _tmpImdbExternalId = _stmt.getText(_columnIndexOfImdbExternalId)
                        }
                        _item.setImdbExternalId(_tmpImdbExternalId)
                        // subtitle here is the plain text column; the separate substitles column
                        // further down is decoded by SubtitleConverter instead.
                        val _tmpSubtitle: String?
                        if (_stmt.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        }
                        _item.setSubtitle(_tmpSubtitle)
                        val _tmpType: String?
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOfType)
                        }
                        // type and substype are carried as raw text with no mapping to a fixed set
                        // of values.
                        _item.setType(_tmpType)
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        _item.setName(_tmpName)
                        val _tmpSubstype: String?
                        if (_stmt.isNull(_columnIndexOfSubstype)) {
                            _tmpSubstype = null
                        } else {
                            _tmpSubstype = _stmt.getText(_columnIndexOfSubstype)
                        }
                        _item.setSubstype(_tmpSubstype)
                        // contentLength is read with no isNull guard and written into
                        // cacheTimestamp as a Long, so unlike the text columns around it this
                        // value has no null path.
                        _item.cacheTimestamp=(_stmt.getLong(_columnIndexOfContentLength))
                        val _tmpOverview: String?
                        if (_stmt.isNull(_columnIndexOfOverview)) {
                            _tmpOverview = null
                        } else {
                            _tmpOverview = _stmt.getText(_columnIndexOfOverview)
                        }
                        _item.setOverview(_tmpOverview)
                        val _tmpPosterPath: String?
                        if (_stmt.isNull(_columnIndexOfPosterPath)) {
                            _tmpPosterPath = null
                        } else {
                            _tmpPosterPath = _stmt.getText(_columnIndexOfPosterPath)
                        }
                        _item.setPosterPath(_tmpPosterPath)
                        val _tmpGenreName: String?
                        if (_stmt.isNull(_columnIndexOfGenreName)) {
                            _tmpGenreName = null
                        } else {
                            _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
                        }
                        _item.setGenreName(_tmpGenreName)
                        val _tmpLinkpreview: String?
                        if (_stmt.isNull(_columnIndexOfLinkpreview)) {
                            _tmpLinkpreview = null
                        } else {
                            _tmpLinkpreview = _stmt.getText(_columnIndexOfLinkpreview)
                        }
                        _item.setLinkPreview(_tmpLinkpreview)
                        val _tmpMinicover: String?
                        if (_stmt.isNull(_columnIndexOfMinicover)) {
                            _tmpMinicover = null
                        } else {
                            _tmpMinicover = _stmt.getText(_columnIndexOfMinicover)
                        }
                        _item.setMiniCover(_tmpMinicover)
                        val _tmpPreviewPath: String?
                        if (_stmt.isNull(_columnIndexOfPreviewPath)) {
                            _tmpPreviewPath = null
                        } else {
                            _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath)
                        }
                        _item.setPreviewPath(_tmpPreviewPath)
                        val _tmpTrailerUrl: String?
                        if (_stmt.isNull(_columnIndexOfTrailerUrl)) {
                            _tmpTrailerUrl = null
                        } else {
                            _tmpTrailerUrl = _stmt.getText(_columnIndexOfTrailerUrl)
                        }
                        _item.setTrailerUrl(_tmpTrailerUrl)
                        // voteAverage has no NULL guard; the stored double is narrowed to Float,
                        // so a value such as 7.35 arrives as the nearest Float, and precision
                        // beyond about seven significant digits is dropped.
                        _item.setVoteAverage(_stmt.getDouble(_columnIndexOfVoteAverage).toFloat())
                        // voteCount is carried as text and not parsed, so whatever format is
                        // stored in the column passes through unchanged.
                        val _tmpVoteCount: String?
                        if (_stmt.isNull(_columnIndexOfVoteCount)) {
                            _tmpVoteCount = null
                        } else {
                            _tmpVoteCount = _stmt.getText(_columnIndexOfVoteCount)
                        }
                        _item.setVoteCount(_tmpVoteCount)
                        // From here the flag-like integer columns skip the isNull check and are
                        // narrowed straight to Int, so these setters always receive a number; the
                        // same low-32-bit truncation applies.
                        _item.setLive(_stmt.getLong(_columnIndexOfLive).toInt())
                        _item.setPremium(_stmt.getLong(_columnIndexOfPremuim).toInt())
                        _item.setEnableStream(_stmt.getLong(_columnIndexOfEnableStream).toInt())
                        _item.setEnableAdsUnlock(_stmt.getLong(_columnIndexOfEnableAdsUnlock).toInt())
                        _item.setEnableMediaDownload(_stmt.getLong(_columnIndexOfEnableDownload).toInt())
                        _item.setNewEpisodes(_stmt.getLong(_columnIndexOfNewEpisodes).toInt())
                        // userHistoryId is declared as a non-null Int, matching the absence of a
                        // NULL guard.
                        val _tmpUserHistoryId: Int
                        _tmpUserHistoryId = _stmt.getLong(_columnIndexOfUserHistoryId).toInt()
                        _item.setUserHistoryId(_tmpUserHistoryId)
                        val _tmpVip: Int
                        _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                        _item.setVip(_tmpVip)
                        val _tmpHls: Int
                        _tmpHls = _stmt.getLong(_columnIndexOfHls).toInt()
                        _item.setHls(_tmpHls)
                        val _tmpStreamhls: Int
                        _tmpStreamhls = _stmt.getLong(_columnIndexOfStreamhls).toInt()
                        // The streamhls value is stored on the entity as reservedA.
                        _item.reservedA = _tmpStreamhls
                        val _tmpLink: String?
                        if (_stmt.isNull(_columnIndexOfLink)) {
                            _tmpLink = null
                        } else {
                            _tmpLink = _stmt.getText(_columnIndexOfLink)
                        }
                        // link is nullable text, while embed and youtubelink next to it are read
                        // as non-null integers.
                        _item.setLink(_tmpLink)
                        val _tmpEmbed: Int
                        _tmpEmbed = _stmt.getLong(_columnIndexOfEmbed).toInt()
                        _item.setEmbed(_tmpEmbed)
                        val _tmpYoutubelink: Int
                        _tmpYoutubelink = _stmt.getLong(_columnIndexOfYoutubelink).toInt()
                        _item.setYoutubeLink(_tmpYoutubelink)
                        val _tmpResumeWindow: Int
                        _tmpResumeWindow = _stmt.getLong(_columnIndexOfResumeWindow).toInt()
                        // resumeWindow is stored on the entity as reservedB.
                        _item.reservedB = _tmpResumeWindow
                        // resumePosition stays a Long and is not narrowed, so a value above
                        // 2147483647 reaches reservedTimestamp intact.
                        val _tmpResumePosition: Long
                        _tmpResumePosition = _stmt.getLong(_columnIndexOfResumePosition)
                        _item.reservedTimestamp = _tmpResumePosition
                        val _tmpIsAnime: Int
                        _tmpIsAnime = _stmt.getLong(_columnIndexOfIsAnime).toInt()
                        _item.setIsAnime(_tmpIsAnime)
                        // popularity and views are read as text with NULL kept as null, not parsed
                        // into numbers.
                        val _tmpPopularity: String?
                        if (_stmt.isNull(_columnIndexOfPopularity)) {
                            _tmpPopularity = null
                        } else {
                            _tmpPopularity = _stmt.getText(_columnIndexOfPopularity)
                        }
                        _item.setPopularity(_tmpPopularity)
                        val _tmpViews: String?
                        if (_stmt.isNull(_columnIndexOfViews)) {
                            _tmpViews = null
                        } else {
                            _tmpViews = _stmt.getText(_columnIndexOfViews)
                        }
                        _item.setViews(_tmpViews)
                        val _tmpStatus: String?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        }
                        _item.setStatus(_tmpStatus)
                        val _tmpSubstitles: String?
                        if (_stmt.isNull(_columnIndexOfSubstitles)) {
                            _tmpSubstitles = null
                        } else {
                            _tmpSubstitles = _stmt.getText(_columnIndexOfSubstitles)
                        }
                        // The raw JSON text, or null, goes straight to the converter. What a NULL
                        // column becomes on the entity is decided by SubtitleConverter.
                        _item.setSubstitles(SubtitleConverter.fromJson(_tmpSubstitles))
                        val _tmpSeasons: String?
                        if (_stmt.isNull(_columnIndexOfSeasons)) {
                            _tmpSeasons = null
                        } else {
                            _tmpSeasons = _stmt.getText(_columnIndexOfSeasons)
                        }
                        // seasons text goes to ListConverter.fromJsonSeparated, with null
                        // forwarded when the column is NULL; the entity receives whatever that
                        // converter builds.
                        _item.setSeasons(com.elsator.data.local.converters.ListConverter.fromJsonSeparated(_tmpSeasons))
                        val _tmpRuntime: String?
                        if (_stmt.isNull(_columnIndexOfRuntime)) {
                            _tmpRuntime = null
                        } else {
                            _tmpRuntime = _stmt.getText(_columnIndexOfRuntime)
                        }
                        _item.setRuntime(_tmpRuntime)
                        // The date-like columns releaseDate and firstAirDate are passed through as
                        // raw text with no parsing or validation.
                        val _tmpReleaseDate: String?
                        if (_stmt.isNull(_columnIndexOfReleaseDate)) {
                            _tmpReleaseDate = null
                        } else {
                            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
                        }
                        _item.setReleaseDate(_tmpReleaseDate)
                        val _tmpGenre: String?
                        if (_stmt.isNull(_columnIndexOfGenre)) {
                            _tmpGenre = null
                        } else {
                            _tmpGenre = _stmt.getText(_columnIndexOfGenre)
                        }
                        _item.setGenre(_tmpGenre)
                        val _tmpFirstAirDate: String?
                        if (_stmt.isNull(_columnIndexOfFirstAirDate)) {
                            _tmpFirstAirDate = null
                        } else {
                            _tmpFirstAirDate = _stmt.getText(_columnIndexOfFirstAirDate)
                        }
                        _item.setFirstAirDate(_tmpFirstAirDate)
                        val _tmpTrailerId: String?
                        if (_stmt.isNull(_columnIndexOfTrailerId)) {
                            _tmpTrailerId = null
                        } else {
                            _tmpTrailerId = _stmt.getText(_columnIndexOfTrailerId)
                        }
                        _item.setTrailerId(_tmpTrailerId)
                        // createdAt is the column the query sorts by, yet it is read here as plain
                        // text and not converted.
                        val _tmpCreatedAt: String?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                        }
                        _item.setCreatedAt(_tmpCreatedAt)
                        val _tmpUpdatedAt: String?
                        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                        }
                        _item.setUpdatedAt(_tmpUpdatedAt)
                        // hd, unlike the flags read earlier, keeps a NULL as null, so the entity
                        // can hold no value for it.
                        val _tmpHd: Int?
                        if (_stmt.isNull(_columnIndexOfHd)) {
                            _tmpHd = null
                        } else {
                            _tmpHd = _stmt.getLong(_columnIndexOfHd).toInt()
                        }
                        _item.setHd(_tmpHd)

                        // The remaining seven columns hold serialized text; each is read with the
                        // NULL guard, and the raw string, or null, is handed to its own converter,
                        // whose result is set on the entity.
                        val _tmpDownloadsJson: String?
                        if (_stmt.isNull(_columnIndexOfDownloads)) {
                            _tmpDownloadsJson = null
                        } else {
                            _tmpDownloadsJson = _stmt.getText(_columnIndexOfDownloads)
                        }
                        // downloads and videos both go through StringListConverter.
                        val _tmpDownloads = com.elsator.data.local.converters.StringListConverter.fromJson(_tmpDownloadsJson)
                        _item.setDownloads(_tmpDownloads)
                        val _tmpVideosJson: String?
                        if (_stmt.isNull(_columnIndexOfVideos)) {
                            _tmpVideosJson = null
                        } else {
                            _tmpVideosJson = _stmt.getText(_columnIndexOfVideos)
                        }
                        val _tmpVideos = com.elsator.data.local.converters.StringListConverter.fromJson(_tmpVideosJson)
                        _item.setVideos(_tmpVideos)
                        val _tmpCommentsJson: String?
                        if (_stmt.isNull(_columnIndexOfComments)) {
                            _tmpCommentsJson = null
                        } else {
                            _tmpCommentsJson = _stmt.getText(_columnIndexOfComments)
                        }
                        // comments uses StringArrayConverter, genres StringMapConverter and
                        // relateds ObjectConverter, each a different converter from the one used
                        // for the two list columns above.
                        val _tmpComments = com.elsator.data.local.converters.StringArrayConverter.fromJson(_tmpCommentsJson)
                        _item.setComments(_tmpComments)
                        val _tmpGenresJson: String?
                        if (_stmt.isNull(_columnIndexOfGenres)) {
                            _tmpGenresJson = null
                        } else {
                            _tmpGenresJson = _stmt.getText(_columnIndexOfGenres)
                        }
                        val _tmpGenres = com.elsator.data.local.converters.StringMapConverter.fromJson(_tmpGenresJson)
                        _item.setGenres(_tmpGenres)
                        val _tmpRelatedsJson: String?
                        if (_stmt.isNull(_columnIndexOfRelateds)) {
                            _tmpRelatedsJson = null
                        } else {
                            _tmpRelatedsJson = _stmt.getText(_columnIndexOfRelateds)
                        }
                        val _tmpRelateds = com.elsator.data.local.converters.ObjectConverter.fromJson(_tmpRelatedsJson)
                        _item.setRelateds(_tmpRelateds)
                        val _tmpCastJson: String?
                        if (_stmt.isNull(_columnIndexOfCast)) {
                            _tmpCastJson = null
                        } else {
                            _tmpCastJson = _stmt.getText(_columnIndexOfCast)
                        }
                        // The cast column is decoded by GenreConverter and stored through
                        // setCasterslist.
                        val _tmpCast = com.elsator.data.local.converters.GenreConverter.fromJson(_tmpCastJson)
                        _item.setCasterslist(_tmpCast)
                        val _tmpCertificationsJson: String?
                        if (_stmt.isNull(_columnIndexOfCertifications)) {
                            _tmpCertificationsJson = null
                        } else {
                            _tmpCertificationsJson = _stmt.getText(_columnIndexOfCertifications)
                        }
                        // certifications is decoded by LinkConverter.
                        val _tmpCertifications = com.elsator.data.local.converters.LinkConverter.fromJson(_tmpCertificationsJson)
                        _item.setCertifications(_tmpCertifications)
                        // Rows are appended in cursor order, so the list keeps the createdAt DESC
                        // order from the query.
                        _result.add(_item)
                    }
                    // Returning from inside the try still runs the finally first, so the statement
                    // is closed before the caller gets the list; the list is fully built by then,
                    // and nothing is read from the statement afterwards.
                    return _result
                } finally {
                    // close runs on the normal return and on any exception thrown after prepare,
                    // whether from a missing column, a converter or a setter, so the statement
                    // never outlives this call.
                    _stmt.close()
                }
            }
            else -> {
                // advances the given statement by one step
                val _stmt = p1 as SQLiteStatement
                // Only a single step is taken and the statement is not closed here; the Boolean is
                // boxed as the Any? result.
                return _stmt.step()
            }
        }
    }
}
