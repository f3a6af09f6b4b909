/*
 * Turns a Room SQLite connection or an already prepared statement into a Kotlin list, with the
 * kind fixed at construction picking one of three jobs. Kinds 0 and 1 each prepare a SELECT * over
 * one table, look up every column index by name once, then step through the rows, building one
 * object per row from nullable text, integer, double and JSON-like text columns and adding it to a
 * list of MediaTitle. Any other kind takes a statement the caller prepared and collects the first
 * column of each row as Int. Each call closes only the statements it prepares itself.
 */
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
import com.elsator.data.local.converters.SubtitleConverter

/**
 * Acts as a one-argument function, so an instance can be passed wherever a (Any?) -> Any? is
 * expected; kind never changes after construction, so one instance always runs the same branch.
 */
class CatalogLoader(@JvmField val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * The expected input depends on kind: a SQLiteConnection for 0 and 1, a SQLiteStatement for
     * anything else; a wrong type fails with ClassCastException at the first cast, before any
     * statement is prepared.
     */
    override fun invoke(input: Any?): Any? {
        // Example: CatalogLoader(1) reads the stream table into MediaPreview objects, while
        // CatalogLoader(2) and CatalogLoader(-1) both fall into the else branch and return a
        // List<Int>.
        return when (this.kind) {
            0 -> {
                // A connection, not a statement, is expected here because this branch prepares and
                // owns its own statement.
                val connection = input as androidx.sqlite.SQLiteConnection
                // SELECT * leaves column positions to the table definition, which is why every
                // position below is looked up by name instead of being assumed.
                val statement = connection.prepare("SELECT * FROM animes")
                // The finally block closes the statement on every exit, including when an index
                // lookup throws for a missing column or a converter throws while a row is being
                // decoded.
                try {
                    // getColumnIndexOrThrow throws at once if the named column is absent from the
                    // result, so a renamed or dropped column stops the read before any row is
                    // consumed.
                    val idIndex = androidx.room.util.getColumnIndexOrThrow(statement, "id")
                    // anime_tmdb_id, series_posterPath and series_name are this table's names for
                    // the identity values; kind 1 reads the same roles from stream_tmdb,
                    // posterpath_stream and title_stream.
                    val tmdbIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "anime_tmdb_id")
                    val posterIndex = androidx.room.util.getColumnIndexOrThrow(statement, "series_posterPath")
                    val nameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "series_name")
                    val deviceIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "deviceId")
                    val skipIndex = androidx.room.util.getColumnIndexOrThrow(statement, "skiprecapStartIn")
                    val hasRecapIndex = androidx.room.util.getColumnIndexOrThrow(statement, "hasrecap")
                    val imdbIndex = androidx.room.util.getColumnIndexOrThrow(statement, "imdbExternalId")
                    val titleIndex = androidx.room.util.getColumnIndexOrThrow(statement, "title")
                    val subtitleIndex = androidx.room.util.getColumnIndexOrThrow(statement, "subtitle")
                    val typeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "type")
                    val substypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "substype")
                    val contentLengthIndex = androidx.room.util.getColumnIndexOrThrow(statement, "contentLength")
                    val overviewIndex = androidx.room.util.getColumnIndexOrThrow(statement, "overview")
                    val genreNameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "genreName")
                    val linkPreviewIndex = androidx.room.util.getColumnIndexOrThrow(statement, "linkpreview")
                    val miniCoverIndex = androidx.room.util.getColumnIndexOrThrow(statement, "minicover")
                    val backdropIndex = androidx.room.util.getColumnIndexOrThrow(statement, "backdropPath")
                    val previewIndex = androidx.room.util.getColumnIndexOrThrow(statement, "previewPath")
                    val trailerIndex = androidx.room.util.getColumnIndexOrThrow(statement, "trailerUrl")
                    val voteIndex = androidx.room.util.getColumnIndexOrThrow(statement, "voteAverage")
                    val voteCountIndex = androidx.room.util.getColumnIndexOrThrow(statement, "voteCount")
                    val liveIndex = androidx.room.util.getColumnIndexOrThrow(statement, "live")
                    val premuimIndex = androidx.room.util.getColumnIndexOrThrow(statement, "premuim")
                    val enableStreamIndex = androidx.room.util.getColumnIndexOrThrow(statement, "enableStream")
                    val enableAdsUnlockIndex = androidx.room.util.getColumnIndexOrThrow(statement, "enableAdsUnlock")
                    val enableDownloadIndex = androidx.room.util.getColumnIndexOrThrow(statement, "enableDownload")
                    val newEpisodesIndex = androidx.room.util.getColumnIndexOrThrow(statement, "newEpisodes")
                    val userHistoryIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "userHistoryId")
                    val vipIndex = androidx.room.util.getColumnIndexOrThrow(statement, "vip")
                    val hlsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "hls")
                    val streamhlsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "streamhls")
                    val linkIndex = androidx.room.util.getColumnIndexOrThrow(statement, "link")
                    val embedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "embed")
                    val youtubelinkIndex = androidx.room.util.getColumnIndexOrThrow(statement, "youtubelink")
                    val resumeWindowIndex = androidx.room.util.getColumnIndexOrThrow(statement, "resumeWindow")
                    val resumePositionIndex = androidx.room.util.getColumnIndexOrThrow(statement, "resumePosition")
                    val isAnimeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isAnime")
                    val popularityIndex = androidx.room.util.getColumnIndexOrThrow(statement, "popularity")
                    val viewsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "views")
                    val statusIndex = androidx.room.util.getColumnIndexOrThrow(statement, "status")
                    val substitlesIndex = androidx.room.util.getColumnIndexOrThrow(statement, "substitles")
                    val seasonsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "seasons")
                    val runtimeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "runtime")
                    val releaseDateIndex = androidx.room.util.getColumnIndexOrThrow(statement, "releaseDate")
                    val genreIndex = androidx.room.util.getColumnIndexOrThrow(statement, "genre")
                    val firstAirDateIndex = androidx.room.util.getColumnIndexOrThrow(statement, "firstAirDate")
                    val trailerIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "trailerId")
                    val createdAtIndex = androidx.room.util.getColumnIndexOrThrow(statement, "createdAt")
                    val updatedAtIndex = androidx.room.util.getColumnIndexOrThrow(statement, "updatedAt")
                    val hdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "hd")
                    val downloadsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "downloads")
                    val videosIndex = androidx.room.util.getColumnIndexOrThrow(statement, "videos")
                    val commentsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "comments")
                    val genresIndex = androidx.room.util.getColumnIndexOrThrow(statement, "genres")
                    val relatedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "relateds")
                    val castsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "cast")
                    val certificationsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "certifications")
                    
                    // Typed as a list of MediaTitle so this branch and the stream branch return
                    // the same element type; AnimeItem has to be assignable to MediaTitle for add
                    // to compile.
                    val result = ArrayList<MediaTitle>()
                    // step moves to the next row and returns false once the result is exhausted,
                    // so an empty animes table skips the loop and the branch returns an empty
                    // list, not null.
                    while (statement.step()) {
                        // Only id, anime_tmdb_id, series_posterPath and series_name go through the
                        // constructor, each null when its column is NULL; every other column is
                        // assigned as a property afterwards.
                        val item = AnimeItem(
                            if (statement.isNull(idIndex)) null else statement.getText(idIndex),
                            if (statement.isNull(tmdbIdIndex)) null else statement.getText(tmdbIdIndex),
                            if (statement.isNull(posterIndex)) null else statement.getText(posterIndex),
                            if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        )
                        // Each nullable text column follows the same pattern: isNull is checked
                        // first, so a SQL NULL becomes Kotlin null and getText is only called on a
                        // present value.
                        item.deviceId = if (statement.isNull(deviceIdIndex)) null else statement.getText(deviceIdIndex)
                        // Integer columns come back as Long and are narrowed with toInt, which
                        // keeps only the low 32 bits, so a stored 4294967297 would arrive as 1;
                        // nullable ones check isNull before reading.
                        item.skipRecapStartIn = if (statement.isNull(skipIndex)) null else statement.getLong(skipIndex).toInt()
                        item.hasRecap = if (statement.isNull(hasRecapIndex)) null else statement.getLong(hasRecapIndex).toInt()
                        item.imdbExternalId = if (statement.isNull(imdbIndex)) null else statement.getText(imdbIndex)
                        item.title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex)
                        item.subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(subtitleIndex)
                        item.type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                        item.substype = if (statement.isNull(substypeIndex)) null else statement.getText(substypeIndex)
                        // The contentLength column fills cacheTimestamp as a full Long, without an
                        // isNull check and without narrowing, so values outside the Int range pass
                        // through.
                        item.cacheTimestamp = statement.getLong(contentLengthIndex)
                        item.overview = if (statement.isNull(overviewIndex)) null else statement.getText(overviewIndex)
                        item.genreName = if (statement.isNull(genreNameIndex)) null else statement.getText(genreNameIndex)
                        item.linkPreview = if (statement.isNull(linkPreviewIndex)) null else statement.getText(linkPreviewIndex)
                        item.miniCover = if (statement.isNull(miniCoverIndex)) null else statement.getText(miniCoverIndex)
                        item.backdropPath = if (statement.isNull(backdropIndex)) null else statement.getText(backdropIndex)
                        item.previewPath = if (statement.isNull(previewIndex)) null else statement.getText(previewIndex)
                        item.trailerUrl = if (statement.isNull(trailerIndex)) null else statement.getText(trailerIndex)
                        // voteAverage is read as a Double and narrowed to Float: 7.25 survives
                        // exactly, while 7.123456789 is rounded to the nearest float, about
                        // 7.123457.
                        item.voteAverage = statement.getDouble(voteIndex).toFloat()
                        // voteCount is read as text, unlike voteAverage, so any numeric parsing is
                        // left to whoever uses the field.
                        item.voteCount = if (statement.isNull(voteCountIndex)) null else statement.getText(voteCountIndex)
                        // The columns from live through isAnime are read with getLong and no
                        // isNull check, and each but resumePosition is narrowed to Int the same
                        // way as the nullable integers above.
                        item.live = statement.getLong(liveIndex).toInt()
                        item.premium = statement.getLong(premuimIndex).toInt()
                        item.enableStream = statement.getLong(enableStreamIndex).toInt()
                        item.enableAdsUnlock = statement.getLong(enableAdsUnlockIndex).toInt()
                        item.enableMediaDownload = statement.getLong(enableDownloadIndex).toInt()
                        item.newEpisodes = statement.getLong(newEpisodesIndex).toInt()
                        item.userHistoryId = statement.getLong(userHistoryIdIndex).toInt()
                        item.vip = statement.getLong(vipIndex).toInt()
                        item.hls = statement.getLong(hlsIndex).toInt()
                        // The streamhls column fills reservedA, and below it resumeWindow fills
                        // reservedB; the property names differ from the column names, so a search
                        // by column name will not find these assignments.
                        item.reservedA = statement.getLong(streamhlsIndex).toInt()
                        item.link = if (statement.isNull(linkIndex)) null else statement.getText(linkIndex)
                        item.embed = statement.getLong(embedIndex).toInt()
                        item.youtubeLink = statement.getLong(youtubelinkIndex).toInt()
                        item.reservedB = statement.getLong(resumeWindowIndex).toInt()
                        // resumePosition is kept as a full Long in reservedTimestamp, the only
                        // column in this group without toInt.
                        item.reservedTimestamp = statement.getLong(resumePositionIndex)
                        item.isAnime = statement.getLong(isAnimeIndex).toInt()
                        item.popularity = if (statement.isNull(popularityIndex)) null else statement.getText(popularityIndex)
                        item.views = if (statement.isNull(viewsIndex)) null else statement.getText(viewsIndex)
                        item.status = if (statement.isNull(statusIndex)) null else statement.getText(statusIndex)
                        // Subtitles and seasons are set through methods rather than property
                        // assignment; the raw text, or null for a NULL column, is handed to the
                        // converter, which decides how it is decoded.
                        item.setSubstitles(SubtitleConverter.fromJson(if (statement.isNull(substitlesIndex)) null else statement.getText(substitlesIndex)))
                        // Seasons go through fromJsonSeparated instead of fromJson, so this column
                        // is decoded by a different routine from the other JSON-like columns.
                        item.setSeasons(ListConverter.fromJsonSeparated(if (statement.isNull(seasonsIndex)) null else statement.getText(seasonsIndex)))
                        item.runtime = if (statement.isNull(runtimeIndex)) null else statement.getText(runtimeIndex)
                        item.releaseDate = if (statement.isNull(releaseDateIndex)) null else statement.getText(releaseDateIndex)
                        item.genre = if (statement.isNull(genreIndex)) null else statement.getText(genreIndex)
                        item.firstAirDate = if (statement.isNull(firstAirDateIndex)) null else statement.getText(firstAirDateIndex)
                        item.trailerId = if (statement.isNull(trailerIdIndex)) null else statement.getText(trailerIdIndex)
                        item.createdAt = if (statement.isNull(createdAtIndex)) null else statement.getText(createdAtIndex)
                        item.updatedAt = if (statement.isNull(updatedAtIndex)) null else statement.getText(updatedAtIndex)
                        // hd is the one integer column after the flag group that is null-checked,
                        // so a NULL hd stays null instead of passing through getLong.
                        item.hd = if (statement.isNull(hdIndex)) null else statement.getLong(hdIndex).toInt()
                        // From here on each column is text passed to a converter, with downloads
                        // and videos sharing StringListConverter; an exception thrown while
                        // decoding ends the loop and propagates once the finally block has closed
                        // the statement.
                        item.downloads = com.elsator.data.local.converters.StringListConverter.fromJson(if (statement.isNull(downloadsIndex)) null else statement.getText(downloadsIndex))
                        item.videos = com.elsator.data.local.converters.StringListConverter.fromJson(if (statement.isNull(videosIndex)) null else statement.getText(videosIndex))
                        item.comments = StringArrayConverter.fromJson(if (statement.isNull(commentsIndex)) null else statement.getText(commentsIndex))
item.genres = StringMapConverter.fromJson(if (statement.isNull(genresIndex)) null else statement.getText(genresIndex))
        item.relateds = ObjectConverter.fromJson(if (statement.isNull(relatedIndex)) null else statement.getText(relatedIndex))
                        // The cast column is decoded with GenreConverter and stored in
                        // casterslist, so the converter chosen here, not the column name, sets
                        // what casterslist receives.
                        item.casterslist = GenreConverter.fromJson(if (statement.isNull(castsIndex)) null else statement.getText(castsIndex))
                        item.certifications = LinkConverter.fromJson(if (statement.isNull(certificationsIndex)) null else statement.getText(certificationsIndex))
                        // Each row yields exactly one new object, so the list holds as many items
                        // as animes has rows, in the order step returns them; with no ORDER BY,
                        // the query itself does not fix that order.
                        result.add(item)
                    }
                    // The list is the value of the try block and becomes the branch result;
                    // finally still runs before it is returned.
                    result
                } finally {
                    // Closing releases only the prepared statement; the connection passed in stays
                    // open for the caller.
                    statement.close()
                }
            }
            // Follows the same steps as kind 0 for the stream table, with different column names
            // for the identity values and a MediaPreview instead of an AnimeItem.
            1 -> {
                val connection = input as androidx.sqlite.SQLiteConnection
                val statement = connection.prepare("SELECT * FROM stream")
                try {
                    val idIndex = androidx.room.util.getColumnIndexOrThrow(statement, "id")
                    // The first six lookups use stream-specific column names and feed the
                    // MediaPreview constructor; most of the later ones match column names read in
                    // kind 0 and map to the same properties.
                    val tmdbIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "stream_tmdb")
                    val posterIndex = androidx.room.util.getColumnIndexOrThrow(statement, "posterpath_stream")
                    val nameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "title_stream")
                    val backdropIndex = androidx.room.util.getColumnIndexOrThrow(statement, "backdrop_path_stream")
                    val linkIndex = androidx.room.util.getColumnIndexOrThrow(statement, "link_stream")
                    val deviceIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "deviceId")
                    val skipIndex = androidx.room.util.getColumnIndexOrThrow(statement, "skiprecapStartIn")
                    val hasRecapIndex = androidx.room.util.getColumnIndexOrThrow(statement, "hasrecap")
                    val imdbIndex = androidx.room.util.getColumnIndexOrThrow(statement, "imdbExternalId")
                    val subtitleIndex = androidx.room.util.getColumnIndexOrThrow(statement, "subtitle")
                    val typeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "type")
                    // This table has a name column besides title_stream: nameIndex feeds the
                    // constructor and nameIndex2 feeds item.name, and unlike kind 0 no title
                    // column is read.
                    val nameIndex2 = androidx.room.util.getColumnIndexOrThrow(statement, "name")
                    val substypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "substype")
                    val contentLengthIndex = androidx.room.util.getColumnIndexOrThrow(statement, "contentLength")
                    val overviewIndex = androidx.room.util.getColumnIndexOrThrow(statement, "overview")
                    val genreNameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "genreName")
                    val linkPreviewIndex = androidx.room.util.getColumnIndexOrThrow(statement, "linkpreview")
                    val miniCoverIndex = androidx.room.util.getColumnIndexOrThrow(statement, "minicover")
                    val previewIndex = androidx.room.util.getColumnIndexOrThrow(statement, "previewPath")
                    val trailerIndex = androidx.room.util.getColumnIndexOrThrow(statement, "trailerUrl")
                    val voteIndex = androidx.room.util.getColumnIndexOrThrow(statement, "voteAverage")
                    val voteCountIndex = androidx.room.util.getColumnIndexOrThrow(statement, "voteCount")
                    val liveIndex = androidx.room.util.getColumnIndexOrThrow(statement, "live")
                    val premuimIndex = androidx.room.util.getColumnIndexOrThrow(statement, "premuim")
                    val enableStreamIndex = androidx.room.util.getColumnIndexOrThrow(statement, "enableStream")
                    val enableAdsUnlockIndex = androidx.room.util.getColumnIndexOrThrow(statement, "enableAdsUnlock")
                    val enableDownloadIndex = androidx.room.util.getColumnIndexOrThrow(statement, "enableDownload")
                    val newEpisodesIndex = androidx.room.util.getColumnIndexOrThrow(statement, "newEpisodes")
                    val userHistoryIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "userHistoryId")
                    val vipIndex = androidx.room.util.getColumnIndexOrThrow(statement, "vip")
                    val hlsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "hls")
                    val streamhlsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "streamhls")
                    val embedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "embed")
                    val youtubelinkIndex = androidx.room.util.getColumnIndexOrThrow(statement, "youtubelink")
                    val resumeWindowIndex = androidx.room.util.getColumnIndexOrThrow(statement, "resumeWindow")
                    val resumePositionIndex = androidx.room.util.getColumnIndexOrThrow(statement, "resumePosition")
                    val isAnimeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isAnime")
                    val popularityIndex = androidx.room.util.getColumnIndexOrThrow(statement, "popularity")
                    val viewsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "views")
                    val statusIndex = androidx.room.util.getColumnIndexOrThrow(statement, "status")
                    val substitlesIndex = androidx.room.util.getColumnIndexOrThrow(statement, "substitles")
                    val seasonsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "seasons")
                    val runtimeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "runtime")
                    val releaseDateIndex = androidx.room.util.getColumnIndexOrThrow(statement, "releaseDate")
                    val genreIndex = androidx.room.util.getColumnIndexOrThrow(statement, "genre")
                    val firstAirDateIndex = androidx.room.util.getColumnIndexOrThrow(statement, "firstAirDate")
                    val trailerIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "trailerId")
                    val createdAtIndex = androidx.room.util.getColumnIndexOrThrow(statement, "createdAt")
                    val updatedAtIndex = androidx.room.util.getColumnIndexOrThrow(statement, "updatedAt")
                    val hdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "hd")
                    val downloadsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "downloads")
                    val videosIndex = androidx.room.util.getColumnIndexOrThrow(statement, "videos")
                    val commentsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "comments")
                    val genresIndex = androidx.room.util.getColumnIndexOrThrow(statement, "genres")
                    val relatedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "relateds")
                    val castsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "cast")
                    val certificationsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "certifications")
                    
                    // Same element type as kind 0, so callers get a List<MediaTitle> from either
                    // branch; MediaPreview has to be assignable to MediaTitle for add to compile.
                    val result = ArrayList<MediaTitle>()
                    while (statement.step()) {
                        // Six values go through this constructor, two more than for AnimeItem:
                        // backdrop_path_stream and link_stream are passed here, so the property
                        // assignments below set neither backdropPath nor link.
                        val item = MediaPreview(
                            if (statement.isNull(idIndex)) null else statement.getText(idIndex),
                            if (statement.isNull(tmdbIdIndex)) null else statement.getText(tmdbIdIndex),
                            if (statement.isNull(posterIndex)) null else statement.getText(posterIndex),
                            if (statement.isNull(nameIndex)) null else statement.getText(nameIndex),
                            if (statement.isNull(backdropIndex)) null else statement.getText(backdropIndex),
                            if (statement.isNull(linkIndex)) null else statement.getText(linkIndex)
                        )
                        item.deviceId = if (statement.isNull(deviceIdIndex)) null else statement.getText(deviceIdIndex)
                        item.skipRecapStartIn = if (statement.isNull(skipIndex)) null else statement.getLong(skipIndex).toInt()
                        item.hasRecap = if (statement.isNull(hasRecapIndex)) null else statement.getLong(hasRecapIndex).toInt()
                        item.imdbExternalId = if (statement.isNull(imdbIndex)) null else statement.getText(imdbIndex)
                        item.subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(subtitleIndex)
                        item.type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                        // item.name comes from the name column, separate from the title_stream
                        // value given to the constructor, and each is null independently when its
                        // own column is NULL.
                        item.name = if (statement.isNull(nameIndex2)) null else statement.getText(nameIndex2)
                        item.substype = if (statement.isNull(substypeIndex)) null else statement.getText(substypeIndex)
                        // As in kind 0, contentLength fills cacheTimestamp as a full Long, with no
                        // isNull check.
                        item.cacheTimestamp = statement.getLong(contentLengthIndex)
                        item.overview = if (statement.isNull(overviewIndex)) null else statement.getText(overviewIndex)
                        item.genreName = if (statement.isNull(genreNameIndex)) null else statement.getText(genreNameIndex)
                        item.linkPreview = if (statement.isNull(linkPreviewIndex)) null else statement.getText(linkPreviewIndex)
                        item.miniCover = if (statement.isNull(miniCoverIndex)) null else statement.getText(miniCoverIndex)
                        item.previewPath = if (statement.isNull(previewIndex)) null else statement.getText(previewIndex)
                        item.trailerUrl = if (statement.isNull(trailerIndex)) null else statement.getText(trailerIndex)
                        item.voteAverage = statement.getDouble(voteIndex).toFloat()
                        item.voteCount = if (statement.isNull(voteCountIndex)) null else statement.getText(voteCountIndex)
                        item.live = statement.getLong(liveIndex).toInt()
                        item.premium = statement.getLong(premuimIndex).toInt()
                        item.enableStream = statement.getLong(enableStreamIndex).toInt()
                        item.enableAdsUnlock = statement.getLong(enableAdsUnlockIndex).toInt()
                        item.enableMediaDownload = statement.getLong(enableDownloadIndex).toInt()
                        item.newEpisodes = statement.getLong(newEpisodesIndex).toInt()
                        item.userHistoryId = statement.getLong(userHistoryIdIndex).toInt()
                        item.vip = statement.getLong(vipIndex).toInt()
                        item.hls = statement.getLong(hlsIndex).toInt()
                        // As in kind 0, streamhls fills reservedA, resumeWindow fills reservedB
                        // and resumePosition fills reservedTimestamp as a Long.
                        item.reservedA = statement.getLong(streamhlsIndex).toInt()
                        item.embed = statement.getLong(embedIndex).toInt()
                        item.youtubeLink = statement.getLong(youtubelinkIndex).toInt()
                        item.reservedB = statement.getLong(resumeWindowIndex).toInt()
                        item.reservedTimestamp = statement.getLong(resumePositionIndex)
                        item.isAnime = statement.getLong(isAnimeIndex).toInt()
                        item.popularity = if (statement.isNull(popularityIndex)) null else statement.getText(popularityIndex)
                        item.views = if (statement.isNull(viewsIndex)) null else statement.getText(viewsIndex)
                        item.status = if (statement.isNull(statusIndex)) null else statement.getText(statusIndex)
                        item.setSubstitles(SubtitleConverter.fromJson(if (statement.isNull(substitlesIndex)) null else statement.getText(substitlesIndex)))
                        item.setSeasons(ListConverter.fromJsonSeparated(if (statement.isNull(seasonsIndex)) null else statement.getText(seasonsIndex)))
                        item.runtime = if (statement.isNull(runtimeIndex)) null else statement.getText(runtimeIndex)
                        item.releaseDate = if (statement.isNull(releaseDateIndex)) null else statement.getText(releaseDateIndex)
                        item.genre = if (statement.isNull(genreIndex)) null else statement.getText(genreIndex)
                        item.firstAirDate = if (statement.isNull(firstAirDateIndex)) null else statement.getText(firstAirDateIndex)
                        item.trailerId = if (statement.isNull(trailerIdIndex)) null else statement.getText(trailerIdIndex)
                        item.createdAt = if (statement.isNull(createdAtIndex)) null else statement.getText(createdAtIndex)
                        item.updatedAt = if (statement.isNull(updatedAtIndex)) null else statement.getText(updatedAtIndex)
                        // hd is again the only integer column after the flag group read with an
                        // isNull check.
                        item.hd = if (statement.isNull(hdIndex)) null else statement.getLong(hdIndex).toInt()
                        item.downloads = com.elsator.data.local.converters.StringListConverter.fromJson(if (statement.isNull(downloadsIndex)) null else statement.getText(downloadsIndex))
                        item.videos = com.elsator.data.local.converters.StringListConverter.fromJson(if (statement.isNull(videosIndex)) null else statement.getText(videosIndex))
                        item.comments = StringArrayConverter.fromJson(if (statement.isNull(commentsIndex)) null else statement.getText(commentsIndex))
item.genres = StringMapConverter.fromJson(if (statement.isNull(genresIndex)) null else statement.getText(genresIndex))
        item.relateds = ObjectConverter.fromJson(if (statement.isNull(relatedIndex)) null else statement.getText(relatedIndex))
                        item.casterslist = GenreConverter.fromJson(if (statement.isNull(castsIndex)) null else statement.getText(castsIndex))
                        item.certifications = LinkConverter.fromJson(if (statement.isNull(certificationsIndex)) null else statement.getText(certificationsIndex))
                        // One MediaPreview per stream row; if a converter throws on a later row,
                        // the exception leaves the try block and the items already built are not
                        // returned.
                        result.add(item)
                    }
                    result
                } finally {
                    // Releases only the statement prepared above; the connection stays open.
                    statement.close()
                }
            }
            else -> {
                // Collects the integer values of the first column of every row
                val statement = input as androidx.sqlite.SQLiteStatement
                // This branch prepares nothing and has no try/finally, so the statement is neither
                // closed nor reset here; that stays with the caller that prepared it.
                val ids = mutableListOf<Int>()
                while (statement.step()) {
                    // Column 0 is read as Long and narrowed to Int, so a stored 4294967296 would
                    // be added as 0 and 7 stays 7.
                    ids.add(statement.getLong(0).toInt())
                }
                // Returns a List<Int>, an element type different from kinds 0 and 1, so the caller
                // has to know which kind it built before casting the Any? result.
                ids
            }
        }
    }
}
