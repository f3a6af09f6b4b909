package app.dao

import com.elsator.data.local.converters.ListConverter
import com.elsator.data.local.converters.GenreConverter
import com.elsator.data.local.converters.LinkConverter
import com.elsator.data.local.converters.ObjectConverter
import com.elsator.data.local.converters.StringArrayConverter
import com.elsator.data.local.converters.StringMapConverter
import media.AnimeItem
import media.MediaPreview
import media.MediaTitle
import subtitles.SubtitleConverter

/**
 * Dispatches on kind: 0 reads every row of animes, 1 reads every row of stream, and any other
 * value collects integer ids from an already prepared statement. Kinds 0 and 1 expect a connection
 * as input; the default branch expects a statement, so the caller must pair kind and input type or
 * the cast throws.
 */
class CatalogLoader(@JvmField val kind: Int) : oh.l_2 {
    override fun invoke(input: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val connection = input as v5.b_2
                // The query selects all columns, so each index below is looked up by name rather
                // than by position; reordering table columns does not break the mapping, but
                // renaming one does.
                val statement = connection.L0("SELECT * FROM animes")
                try {
                    // Every column index is resolved once before the loop so the per-row reads
                    // below reuse plain integers instead of looking names up on each row.
                    val idIndex = ah.e_2.f(statement, "id")
                    val tmdbIdIndex = ah.e_2.f(statement, "anime_tmdb_id")
                    val posterIndex = ah.e_2.f(statement, "series_posterPath")
                    val nameIndex = ah.e_2.f(statement, "series_name")
                    val deviceIdIndex = ah.e_2.f(statement, "deviceId")
                    val skipIndex = ah.e_2.f(statement, "skiprecapStartIn")
                    val hasRecapIndex = ah.e_2.f(statement, "hasrecap")
                    val imdbIndex = ah.e_2.f(statement, "imdbExternalId")
                    val titleIndex = ah.e_2.f(statement, "title")
                    val subtitleIndex = ah.e_2.f(statement, "subtitle")
                    val typeIndex = ah.e_2.f(statement, "type")
                    val substypeIndex = ah.e_2.f(statement, "substype")
                    val contentLengthIndex = ah.e_2.f(statement, "contentLength")
                    val overviewIndex = ah.e_2.f(statement, "overview")
                    val genreNameIndex = ah.e_2.f(statement, "genreName")
                    val linkPreviewIndex = ah.e_2.f(statement, "linkpreview")
                    val miniCoverIndex = ah.e_2.f(statement, "minicover")
                    val backdropIndex = ah.e_2.f(statement, "backdropPath")
                    val previewIndex = ah.e_2.f(statement, "previewPath")
                    val trailerIndex = ah.e_2.f(statement, "trailerUrl")
                    val voteIndex = ah.e_2.f(statement, "voteAverage")
                    val voteCountIndex = ah.e_2.f(statement, "voteCount")
                    val liveIndex = ah.e_2.f(statement, "live")
                    // The column name is spelled premuim in the table while the field it fills is
                    // premium; the lookup must keep the table's spelling.
                    val premuimIndex = ah.e_2.f(statement, "premuim")
                    val enableStreamIndex = ah.e_2.f(statement, "enableStream")
                    val enableAdsUnlockIndex = ah.e_2.f(statement, "enableAdsUnlock")
                    val enableDownloadIndex = ah.e_2.f(statement, "enableDownload")
                    val newEpisodesIndex = ah.e_2.f(statement, "newEpisodes")
                    val userHistoryIdIndex = ah.e_2.f(statement, "userHistoryId")
                    val vipIndex = ah.e_2.f(statement, "vip")
                    val hlsIndex = ah.e_2.f(statement, "hls")
                    val streamhlsIndex = ah.e_2.f(statement, "streamhls")
                    val linkIndex = ah.e_2.f(statement, "link")
                    val embedIndex = ah.e_2.f(statement, "embed")
                    val youtubelinkIndex = ah.e_2.f(statement, "youtubelink")
                    val resumeWindowIndex = ah.e_2.f(statement, "resumeWindow")
                    val resumePositionIndex = ah.e_2.f(statement, "resumePosition")
                    val isAnimeIndex = ah.e_2.f(statement, "isAnime")
                    val popularityIndex = ah.e_2.f(statement, "popularity")
                    val viewsIndex = ah.e_2.f(statement, "views")
                    val statusIndex = ah.e_2.f(statement, "status")
                    val substitlesIndex = ah.e_2.f(statement, "substitles")
                    val seasonsIndex = ah.e_2.f(statement, "seasons")
                    val runtimeIndex = ah.e_2.f(statement, "runtime")
                    val releaseDateIndex = ah.e_2.f(statement, "releaseDate")
                    val genreIndex = ah.e_2.f(statement, "genre")
                    val firstAirDateIndex = ah.e_2.f(statement, "firstAirDate")
                    val trailerIdIndex = ah.e_2.f(statement, "trailerId")
                    val createdAtIndex = ah.e_2.f(statement, "createdAt")
                    val updatedAtIndex = ah.e_2.f(statement, "updatedAt")
                    val hdIndex = ah.e_2.f(statement, "hd")
                    val downloadsIndex = ah.e_2.f(statement, "downloads")
                    val videosIndex = ah.e_2.f(statement, "videos")
                    val commentsIndex = ah.e_2.f(statement, "comments")
                    val genresIndex = ah.e_2.f(statement, "genres")
                    val relatedIndex = ah.e_2.f(statement, "relateds")
                    val castsIndex = ah.e_2.f(statement, "cast")
                    val certificationsIndex = ah.e_2.f(statement, "certifications")
                    
                    val result = ArrayList<MediaTitle>()
                    // Each call advances to the next row and returns false after the last one, so
                    // an empty table yields an empty list rather than null.
                    while (statement.I0()) {
                        // The four constructor arguments are read with a null check because the
                        // columns may hold null; passing the wrong order here would silently swap
                        // id, tmdb id, poster and name.
                        val item = AnimeItem(
                            if (statement.isNull(idIndex)) null else statement.w0(idIndex),
                            if (statement.isNull(tmdbIdIndex)) null else statement.w0(tmdbIdIndex),
                            if (statement.isNull(posterIndex)) null else statement.w0(posterIndex),
                            if (statement.isNull(nameIndex)) null else statement.w0(nameIndex)
                        )
                        item.deviceId = if (statement.isNull(deviceIdIndex)) null else statement.w0(deviceIdIndex)
                        // Nullable integer columns are read as long and narrowed to Int; a stored
                        // value outside the Int range would wrap instead of failing.
                        item.skipRecapStartIn = if (statement.isNull(skipIndex)) null else statement.getLong(skipIndex).toInt()
                        item.hasRecap = if (statement.isNull(hasRecapIndex)) null else statement.getLong(hasRecapIndex).toInt()
                        item.imdbExternalId = if (statement.isNull(imdbIndex)) null else statement.w0(imdbIndex)
                        item.title = if (statement.isNull(titleIndex)) null else statement.w0(titleIndex)
                        item.subtitle = if (statement.isNull(subtitleIndex)) null else statement.w0(subtitleIndex)
                        item.type = if (statement.isNull(typeIndex)) null else statement.w0(typeIndex)
                        item.substype = if (statement.isNull(substypeIndex)) null else statement.w0(substypeIndex)
                        // contentLength is read without a null check, so a null in that column
                        // comes back as whatever getLong returns for null rather than as null.
                        item.contentLength = statement.getLong(contentLengthIndex)
                        item.overview = if (statement.isNull(overviewIndex)) null else statement.w0(overviewIndex)
                        item.genreName = if (statement.isNull(genreNameIndex)) null else statement.w0(genreNameIndex)
                        item.linkPreview = if (statement.isNull(linkPreviewIndex)) null else statement.w0(linkPreviewIndex)
                        item.miniCover = if (statement.isNull(miniCoverIndex)) null else statement.w0(miniCoverIndex)
                        item.backdropPath = if (statement.isNull(backdropIndex)) null else statement.w0(backdropIndex)
                        item.previewPath = if (statement.isNull(previewIndex)) null else statement.w0(previewIndex)
                        item.trailerUrl = if (statement.isNull(trailerIndex)) null else statement.w0(trailerIndex)
                        // voteAverage is stored as a double and narrowed to float, so a value such
                        // as 7.123456789 keeps only about seven significant digits.
                        item.voteAverage = statement.getDouble(voteIndex).toFloat()
                        item.voteCount = if (statement.isNull(voteCountIndex)) null else statement.w0(voteCountIndex)
                        // These flag and counter columns are read without null checks and narrowed
                        // from long to Int.
                        item.live = statement.getLong(liveIndex).toInt()
                        item.premium = statement.getLong(premuimIndex).toInt()
                        item.enableStream = statement.getLong(enableStreamIndex).toInt()
                        item.enableAdsUnlock = statement.getLong(enableAdsUnlockIndex).toInt()
                        item.enableDownload = statement.getLong(enableDownloadIndex).toInt()
                        item.newEpisodes = statement.getLong(newEpisodesIndex).toInt()
                        item.userHistoryId = statement.getLong(userHistoryIdIndex).toInt()
                        item.vip = statement.getLong(vipIndex).toInt()
                        item.hls = statement.getLong(hlsIndex).toInt()
                        item.streamhls = statement.getLong(streamhlsIndex).toInt()
                        item.link = if (statement.isNull(linkIndex)) null else statement.w0(linkIndex)
                        item.embed = statement.getLong(embedIndex).toInt()
                        item.youtubelink = statement.getLong(youtubelinkIndex).toInt()
                        item.resumeWindow = statement.getLong(resumeWindowIndex).toInt()
                        // resumePosition stays a Long, unlike resumeWindow, so large playback
                        // offsets are not narrowed.
                        item.resumePosition = statement.getLong(resumePositionIndex)
                        item.isAnime = statement.getLong(isAnimeIndex).toInt()
                        item.popularity = if (statement.isNull(popularityIndex)) null else statement.w0(popularityIndex)
                        item.views = if (statement.isNull(viewsIndex)) null else statement.w0(viewsIndex)
                        item.status = if (statement.isNull(statusIndex)) null else statement.w0(statusIndex)
                        // The converters below receive null for a null column, so each converter
                        // decides what a missing value becomes.
                        item.substitles = SubtitleConverter.fromString(if (statement.isNull(substitlesIndex)) null else statement.w0(substitlesIndex))
                        item.seasons = ListConverter.fromString(if (statement.isNull(seasonsIndex)) null else statement.w0(seasonsIndex))
                        item.runtime = if (statement.isNull(runtimeIndex)) null else statement.w0(runtimeIndex)
                        item.releaseDate = if (statement.isNull(releaseDateIndex)) null else statement.w0(releaseDateIndex)
                        item.genre = if (statement.isNull(genreIndex)) null else statement.w0(genreIndex)
                        item.firstAirDate = if (statement.isNull(firstAirDateIndex)) null else statement.w0(firstAirDateIndex)
                        item.trailerId = if (statement.isNull(trailerIdIndex)) null else statement.w0(trailerIdIndex)
                        item.createdAt = if (statement.isNull(createdAtIndex)) null else statement.w0(createdAtIndex)
                        item.updatedAt = if (statement.isNull(updatedAtIndex)) null else statement.w0(updatedAtIndex)
                        // hd is the one trailing integer column that keeps a null check, so it can
                        // be null while the flags above cannot.
                        item.hd = if (statement.isNull(hdIndex)) null else statement.getLong(hdIndex).toInt()
                        item.downloads = com.elsator.data.local.converters.StringListConverter.fromString(if (statement.isNull(downloadsIndex)) null else statement.w0(downloadsIndex))
                        item.videos = com.elsator.data.local.converters.StringListConverter.fromString(if (statement.isNull(videosIndex)) null else statement.w0(videosIndex))
                        item.comments = StringArrayConverter.fromString(if (statement.isNull(commentsIndex)) null else statement.w0(commentsIndex))
item.genres = StringMapConverter.fromString(if (statement.isNull(genresIndex)) null else statement.w0(genresIndex))
        item.relateds = ObjectConverter.fromString(if (statement.isNull(relatedIndex)) null else statement.w0(relatedIndex))
                        item.casterslist = GenreConverter.fromString(if (statement.isNull(castsIndex)) null else statement.w0(castsIndex))
                        item.certifications = LinkConverter.fromString(if (statement.isNull(certificationsIndex)) null else statement.w0(certificationsIndex))
                        result.add(item)
                    }
                    // The list is the value of the try block and is returned only after finally
                    // has closed the statement.
                    result
                } finally {
                    // Closing in finally releases the statement even when a column lookup or a
                    // converter throws partway through.
                    statement.close()
                }
            }
            // Same mapping as kind 0 but for the stream table, whose key columns carry a stream
            // suffix and which also has a separate name column.
            1 -> {
                val connection = input as v5.b_2
                val statement = connection.L0("SELECT * FROM stream")
                try {
                    val idIndex = ah.e_2.f(statement, "id")
                    val tmdbIdIndex = ah.e_2.f(statement, "stream_tmdb")
                    val posterIndex = ah.e_2.f(statement, "posterpath_stream")
                    val nameIndex = ah.e_2.f(statement, "title_stream")
                    val backdropIndex = ah.e_2.f(statement, "backdrop_path_stream")
                    val linkIndex = ah.e_2.f(statement, "link_stream")
                    val deviceIdIndex = ah.e_2.f(statement, "deviceId")
                    val skipIndex = ah.e_2.f(statement, "skiprecapStartIn")
                    val hasRecapIndex = ah.e_2.f(statement, "hasrecap")
                    val imdbIndex = ah.e_2.f(statement, "imdbExternalId")
                    val subtitleIndex = ah.e_2.f(statement, "subtitle")
                    val typeIndex = ah.e_2.f(statement, "type")
                    // A second name index is needed because title_stream already fills the
                    // constructor's name argument, while this column fills the name field.
                    val nameIndex2 = ah.e_2.f(statement, "name")
                    val substypeIndex = ah.e_2.f(statement, "substype")
                    val contentLengthIndex = ah.e_2.f(statement, "contentLength")
                    val overviewIndex = ah.e_2.f(statement, "overview")
                    val genreNameIndex = ah.e_2.f(statement, "genreName")
                    val linkPreviewIndex = ah.e_2.f(statement, "linkpreview")
                    val miniCoverIndex = ah.e_2.f(statement, "minicover")
                    val previewIndex = ah.e_2.f(statement, "previewPath")
                    val trailerIndex = ah.e_2.f(statement, "trailerUrl")
                    val voteIndex = ah.e_2.f(statement, "voteAverage")
                    val voteCountIndex = ah.e_2.f(statement, "voteCount")
                    val liveIndex = ah.e_2.f(statement, "live")
                    val premuimIndex = ah.e_2.f(statement, "premuim")
                    val enableStreamIndex = ah.e_2.f(statement, "enableStream")
                    val enableAdsUnlockIndex = ah.e_2.f(statement, "enableAdsUnlock")
                    val enableDownloadIndex = ah.e_2.f(statement, "enableDownload")
                    val newEpisodesIndex = ah.e_2.f(statement, "newEpisodes")
                    val userHistoryIdIndex = ah.e_2.f(statement, "userHistoryId")
                    val vipIndex = ah.e_2.f(statement, "vip")
                    val hlsIndex = ah.e_2.f(statement, "hls")
                    val streamhlsIndex = ah.e_2.f(statement, "streamhls")
                    val embedIndex = ah.e_2.f(statement, "embed")
                    val youtubelinkIndex = ah.e_2.f(statement, "youtubelink")
                    val resumeWindowIndex = ah.e_2.f(statement, "resumeWindow")
                    val resumePositionIndex = ah.e_2.f(statement, "resumePosition")
                    val isAnimeIndex = ah.e_2.f(statement, "isAnime")
                    val popularityIndex = ah.e_2.f(statement, "popularity")
                    val viewsIndex = ah.e_2.f(statement, "views")
                    val statusIndex = ah.e_2.f(statement, "status")
                    val substitlesIndex = ah.e_2.f(statement, "substitles")
                    val seasonsIndex = ah.e_2.f(statement, "seasons")
                    val runtimeIndex = ah.e_2.f(statement, "runtime")
                    val releaseDateIndex = ah.e_2.f(statement, "releaseDate")
                    val genreIndex = ah.e_2.f(statement, "genre")
                    val firstAirDateIndex = ah.e_2.f(statement, "firstAirDate")
                    val trailerIdIndex = ah.e_2.f(statement, "trailerId")
                    val createdAtIndex = ah.e_2.f(statement, "createdAt")
                    val updatedAtIndex = ah.e_2.f(statement, "updatedAt")
                    val hdIndex = ah.e_2.f(statement, "hd")
                    val downloadsIndex = ah.e_2.f(statement, "downloads")
                    val videosIndex = ah.e_2.f(statement, "videos")
                    val commentsIndex = ah.e_2.f(statement, "comments")
                    val genresIndex = ah.e_2.f(statement, "genres")
                    val relatedIndex = ah.e_2.f(statement, "relateds")
                    val castsIndex = ah.e_2.f(statement, "cast")
                    val certificationsIndex = ah.e_2.f(statement, "certifications")
                    
                    val result = ArrayList<MediaTitle>()
                    while (statement.I0()) {
                        // The six constructor arguments must stay in this order: id, tmdb id,
                        // poster, title, backdrop, link.
                        val item = MediaPreview(
                            if (statement.isNull(idIndex)) null else statement.w0(idIndex),
                            if (statement.isNull(tmdbIdIndex)) null else statement.w0(tmdbIdIndex),
                            if (statement.isNull(posterIndex)) null else statement.w0(posterIndex),
                            if (statement.isNull(nameIndex)) null else statement.w0(nameIndex),
                            if (statement.isNull(backdropIndex)) null else statement.w0(backdropIndex),
                            if (statement.isNull(linkIndex)) null else statement.w0(linkIndex)
                        )
                        item.deviceId = if (statement.isNull(deviceIdIndex)) null else statement.w0(deviceIdIndex)
                        item.skipRecapStartIn = if (statement.isNull(skipIndex)) null else statement.getLong(skipIndex).toInt()
                        item.hasRecap = if (statement.isNull(hasRecapIndex)) null else statement.getLong(hasRecapIndex).toInt()
                        item.imdbExternalId = if (statement.isNull(imdbIndex)) null else statement.w0(imdbIndex)
                        item.subtitle = if (statement.isNull(subtitleIndex)) null else statement.w0(subtitleIndex)
                        item.type = if (statement.isNull(typeIndex)) null else statement.w0(typeIndex)
                        item.name = if (statement.isNull(nameIndex2)) null else statement.w0(nameIndex2)
                        item.substype = if (statement.isNull(substypeIndex)) null else statement.w0(substypeIndex)
                        item.contentLength = statement.getLong(contentLengthIndex)
                        item.overview = if (statement.isNull(overviewIndex)) null else statement.w0(overviewIndex)
                        item.genreName = if (statement.isNull(genreNameIndex)) null else statement.w0(genreNameIndex)
                        item.linkPreview = if (statement.isNull(linkPreviewIndex)) null else statement.w0(linkPreviewIndex)
                        item.miniCover = if (statement.isNull(miniCoverIndex)) null else statement.w0(miniCoverIndex)
                        item.previewPath = if (statement.isNull(previewIndex)) null else statement.w0(previewIndex)
                        item.trailerUrl = if (statement.isNull(trailerIndex)) null else statement.w0(trailerIndex)
                        // Narrowed from double to float as in kind 0, so precision beyond about
                        // seven digits is lost.
                        item.voteAverage = statement.getDouble(voteIndex).toFloat()
                        item.voteCount = if (statement.isNull(voteCountIndex)) null else statement.w0(voteCountIndex)
                        item.live = statement.getLong(liveIndex).toInt()
                        item.premium = statement.getLong(premuimIndex).toInt()
                        item.enableStream = statement.getLong(enableStreamIndex).toInt()
                        item.enableAdsUnlock = statement.getLong(enableAdsUnlockIndex).toInt()
                        item.enableDownload = statement.getLong(enableDownloadIndex).toInt()
                        item.newEpisodes = statement.getLong(newEpisodesIndex).toInt()
                        item.userHistoryId = statement.getLong(userHistoryIdIndex).toInt()
                        item.vip = statement.getLong(vipIndex).toInt()
                        item.hls = statement.getLong(hlsIndex).toInt()
                        item.streamhls = statement.getLong(streamhlsIndex).toInt()
                        item.embed = statement.getLong(embedIndex).toInt()
                        item.youtubelink = statement.getLong(youtubelinkIndex).toInt()
                        item.resumeWindow = statement.getLong(resumeWindowIndex).toInt()
                        item.resumePosition = statement.getLong(resumePositionIndex)
                        item.isAnime = statement.getLong(isAnimeIndex).toInt()
                        item.popularity = if (statement.isNull(popularityIndex)) null else statement.w0(popularityIndex)
                        item.views = if (statement.isNull(viewsIndex)) null else statement.w0(viewsIndex)
                        item.status = if (statement.isNull(statusIndex)) null else statement.w0(statusIndex)
                        item.substitles = SubtitleConverter.fromString(if (statement.isNull(substitlesIndex)) null else statement.w0(substitlesIndex))
                        item.seasons = ListConverter.fromString(if (statement.isNull(seasonsIndex)) null else statement.w0(seasonsIndex))
                        item.runtime = if (statement.isNull(runtimeIndex)) null else statement.w0(runtimeIndex)
                        item.releaseDate = if (statement.isNull(releaseDateIndex)) null else statement.w0(releaseDateIndex)
                        item.genre = if (statement.isNull(genreIndex)) null else statement.w0(genreIndex)
                        item.firstAirDate = if (statement.isNull(firstAirDateIndex)) null else statement.w0(firstAirDateIndex)
                        item.trailerId = if (statement.isNull(trailerIdIndex)) null else statement.w0(trailerIdIndex)
                        item.createdAt = if (statement.isNull(createdAtIndex)) null else statement.w0(createdAtIndex)
                        item.updatedAt = if (statement.isNull(updatedAtIndex)) null else statement.w0(updatedAtIndex)
                        item.hd = if (statement.isNull(hdIndex)) null else statement.getLong(hdIndex).toInt()
                        item.downloads = com.elsator.data.local.converters.StringListConverter.fromString(if (statement.isNull(downloadsIndex)) null else statement.w0(downloadsIndex))
                        item.videos = com.elsator.data.local.converters.StringListConverter.fromString(if (statement.isNull(videosIndex)) null else statement.w0(videosIndex))
                        item.comments = StringArrayConverter.fromString(if (statement.isNull(commentsIndex)) null else statement.w0(commentsIndex))
item.genres = StringMapConverter.fromString(if (statement.isNull(genresIndex)) null else statement.w0(genresIndex))
        item.relateds = ObjectConverter.fromString(if (statement.isNull(relatedIndex)) null else statement.w0(relatedIndex))
                        item.casterslist = GenreConverter.fromString(if (statement.isNull(castsIndex)) null else statement.w0(castsIndex))
                        item.certifications = LinkConverter.fromString(if (statement.isNull(certificationsIndex)) null else statement.w0(certificationsIndex))
                        result.add(item)
                    }
                    result
                } finally {
                    // Closing in finally releases the statement whether the loop finishes or
                    // throws.
                    statement.close()
                }
            }
            else -> {
                // Collects the integer values of the first column of every row
                val statement = input as v5.d_2
                // Row values are read from column 0 only, so the statement must put the wanted
                // integer first; each long is narrowed to Int.
                val ids = ch.h_2<Int>()
                while (statement.I0()) {
                    ids.add(statement.getLong(0).toInt())
                }
                // The collected values are handed on as the result; an empty statement gives an
                // empty collection.
                l2.a_2.f(ids)
            }
        }
    }
}
