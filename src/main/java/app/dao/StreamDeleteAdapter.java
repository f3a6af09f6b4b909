/*
 * Writes one media entity as a full row into the animes table or the stream table. The final type
 * field is set once in the constructor and drives both createQuery() and bind() through the same
 * 0-versus-default switch, so one instance always pairs its SQL with the matching binding branch.
 * DaoHolder creates it with type 0 as its anime writer. Plain values are bound directly as text,
 * integer or real. List-, map- and object-valued properties are first turned into strings by the
 * converter classes and stored as text.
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

import media.AnimeItem;
import media.MediaPreview;
import com.elsator.data.local.converters.SubtitleConverter;
import androidx.sqlite.SQLiteStatement;

/**
 * Binds one entity to the INSERT OR REPLACE statement returned by createQuery(). The type value picks both
 * the SQL and the entity class. The entity handed to bind() must be an AnimeItem when type is 0 and a
 * MediaPreview otherwise, or the cast throws ClassCastException.
 */
public final class StreamDeleteAdapter extends EntityInsertAdapter {
    // 0 binds an anime row, any other value binds a stream row
    public final int type;

    /**
     * type cannot change after construction, so a caller that needs both tables must hold two
     * instances, for example one built with 0 and one built with 1.
     */
    public StreamDeleteAdapter(int type) {
        super();
        this.type = type;
    }

    /**
     * Placeholder indices are 1-based and follow the column list in createQuery() position by position. Both
     * statements list 58 columns with 58 placeholders, so adding, removing or moving a column
     * means shifting every later index here too.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        // Only 0 selects the anime branch; every other int, negative values included, reaches
        // default and the stream layout.
        switch (this.type) {
            case 0:
                // The cast runs before any bind call, so an entity of the wrong class fails before
                // a single parameter is set.
                AnimeItem animeItem = (AnimeItem) entity;
                // Nullable text columns all follow this shape: a null getter result becomes SQL
                // NULL through bindNull, and any other value is bound as text. Index 1 carries the
                // id, which is also the value StreamUpdateAdapter matches when deleting.
                if (animeItem.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, animeItem.getId());
                }
                // The anime branch reads the TMDB id, poster and name through series-specific
                // getters into anime_tmdb_id, series_posterPath and series_name at 2 to 4.
                if (animeItem.getAnimeTmdbId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, animeItem.getAnimeTmdbId());
                }
                if (animeItem.getSeriesPosterPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, animeItem.getSeriesPosterPath());
                }
                if (animeItem.getSeriesName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, animeItem.getSeriesName());
                }
                if (animeItem.getDeviceId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, animeItem.getDeviceId());
                }
                // Boxed integer properties are null-checked, then unboxed with intValue() and
                // widened to long for bindLong; a value of 90 is stored as the integer 90, and a
                // null is stored as NULL.
                if (animeItem.getSkipRecapStartIn() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, animeItem.getSkipRecapStartIn().intValue());
                }
                if (animeItem.getHasRecap() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, animeItem.getHasRecap().intValue());
                }
                if (animeItem.getImdbExternalId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, animeItem.getImdbExternalId());
                }
                // getTitle lands in title at 9; the stream branch sends the same getter to
                // title_stream at 4.
                if (animeItem.getTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, animeItem.getTitle());
                }
                if (animeItem.getSubtitle() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, animeItem.getSubtitle());
                }
                // Index 11 is the row's own type column, separate from this adapter's type field
                // that chose the branch.
                if (animeItem.getType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, animeItem.getType());
                }
                if (animeItem.getSubstype() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, animeItem.getSubstype());
                }
                // cacheTimestamp is read as a field and has no null branch; it fills position 13
                // of the column list, which is contentLength.
                statement.bindLong(13, animeItem.cacheTimestamp);
                if (animeItem.getOverview() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, animeItem.getOverview());
                }
                // overview, genreName, linkpreview and minicover at 14 to 17 are plain nullable
                // text.
                if (animeItem.getGenreName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, animeItem.getGenreName());
                }
                if (animeItem.getLinkPreview() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, animeItem.getLinkPreview());
                }
                if (animeItem.getMiniCover() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, animeItem.getMiniCover());
                }
                // backdropPath sits at 18 here but at 5 in the stream layout, one reason the two
                // branches' indices differ.
                if (animeItem.getBackdropPath() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, animeItem.getBackdropPath());
                }
                if (animeItem.getPreviewPath() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, animeItem.getPreviewPath());
                }
                if (animeItem.getTrailerUrl() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, animeItem.getTrailerUrl());
                }
                // voteAverage goes in as REAL through bindDouble with no null branch, while
                // voteCount at 22 is kept as text.
                statement.bindDouble(21, animeItem.getVoteAverage());
                if (animeItem.getVoteCount() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, animeItem.getVoteCount());
                }
                // Indices 23 to 31 take integer getters bound without null checks, in column
                // order: live, premuim, enableStream, enableAdsUnlock, enableDownload (from
                // getEnableMediaDownload), newEpisodes, userHistoryId, vip and hls.
                statement.bindLong(23, animeItem.getLive());
                statement.bindLong(24, animeItem.getPremium());
                statement.bindLong(25, animeItem.getEnableStream());
                statement.bindLong(26, animeItem.getEnableAdsUnlock());
                statement.bindLong(27, animeItem.getEnableMediaDownload());
                statement.bindLong(28, animeItem.getNewEpisodes());
                statement.bindLong(29, animeItem.getUserHistoryId());
                statement.bindLong(30, animeItem.getVip());
                statement.bindLong(31, animeItem.getHls());
                // reservedA fills streamhls at 32; it, reservedB and reservedTimestamp below are
                // read as fields, not through getters.
                statement.bindLong(32, animeItem.reservedA);
                // Only the anime layout has a link column here, at 33 between streamhls and embed;
                // the stream layout carries its link at 6 instead.
                if (animeItem.getLink() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindText(33, animeItem.getLink());
                }
                // From embed at 34 through certifications at 58, both layouts name the same
                // columns at the same indices.
                statement.bindLong(34, animeItem.getEmbed());
                statement.bindLong(35, animeItem.getYoutubeLink());
                // reservedB and reservedTimestamp land in resumeWindow at 36 and resumePosition at
                // 37.
                statement.bindLong(36, animeItem.reservedB);
                statement.bindLong(37, animeItem.reservedTimestamp);
                statement.bindLong(38, animeItem.getIsAnime());
                // popularity, views and status at 39 to 41 are bound as text, even though their
                // names suggest numbers.
                if (animeItem.getPopularity() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindText(39, animeItem.getPopularity());
                }
                if (animeItem.getViews() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindText(40, animeItem.getViews());
                }
                if (animeItem.getStatus() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindText(41, animeItem.getStatus());
                }
                // From here on, collection-valued properties are serialized before binding. The
                // column stores whatever string the converter returns, and the null test applies
                // to that result, not to the property itself; a null result stores NULL.
                String subtitles = SubtitleConverter.toJson(animeItem.getSubstitles());
                if (subtitles == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindText(42, subtitles);
                }
                // seasons uses ListConverter.toJsonString, the only converter call in this branch
                // not named toJson.
                String fromList = ListConverter.toJsonString(animeItem.getSeasons());
                if (fromList == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindText(43, fromList);
                }
                // runtime through updatedAt, at indices 44 to 50, are text copied as they are;
                // dates are not parsed or normalized on the way in.
                if (animeItem.getRuntime() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindText(44, animeItem.getRuntime());
                }
                if (animeItem.getReleaseDate() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindText(45, animeItem.getReleaseDate());
                }
                if (animeItem.getGenre() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindText(46, animeItem.getGenre());
                }
                if (animeItem.getFirstAirDate() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindText(47, animeItem.getFirstAirDate());
                }
                if (animeItem.getTrailerId() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindText(48, animeItem.getTrailerId());
                }
                if (animeItem.getCreatedAt() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindText(49, animeItem.getCreatedAt());
                }
                if (animeItem.getUpdatedAt() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindText(50, animeItem.getUpdatedAt());
                }
                // hd at 51 is the last boxed integer and follows the same intValue() pattern as
                // skiprecapStartIn and hasrecap.
                if (animeItem.getHd() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindLong(51, animeItem.getHd().intValue());
                }
                // downloads and videos share StringListConverter, at 52 and 53.
                String json = StringListConverter.toJson(animeItem.getDownloads());
                if (json == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindText(52, json);
                }
                String json2 = StringListConverter.toJson(animeItem.getVideos());
                if (json2 == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindText(53, json2);
                }
                // comments at 54 go through StringArrayConverter, and genres at 55 go through
                // StringMapConverter.
                String json3 = StringArrayConverter.toJson(animeItem.getComments());
                if (json3 == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindText(54, json3);
                }
                String json4 = StringMapConverter.toJson(animeItem.getGenres());
                if (json4 == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindText(55, json4);
                }
                // relateds uses ObjectConverter at 56; the cast column at 57 gets getCasterslist
                // through GenreConverter.
                String json5 = ObjectConverter.toJson(animeItem.getRelateds());
                if (json5 == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindText(56, json5);
                }
                String json6 = GenreConverter.toJson(animeItem.getCasterslist());
                if (json6 == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindText(57, json6);
                }
                // certifications, through LinkConverter, takes 58, the final placeholder of the
                // anime statement.
                String json7 = LinkConverter.toJson(animeItem.getCertifications());
                if (json7 == null) {
                    statement.bindNull(58);
                    // These returns end bind() after the last index; without them, case 0 would
                    // fall through into default, which recasts the AnimeItem as MediaPreview and
                    // throws.
                    return;
                } else {
                    statement.bindText(58, json7);
                    return;
                }
            default:
                // The stream indices drift from the anime ones: deviceId is 7 here against 5, and
                // hls is 32 against 31. They line up again at embed, 34.
                MediaPreview mediaPreview = (MediaPreview) entity;
                if (mediaPreview.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, mediaPreview.getId());
                }
                // tmdbId, posterPath and title fill stream_tmdb, posterpath_stream and
                // title_stream at 2 to 4, columns that only the stream table has.
                if (mediaPreview.getTmdbId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, mediaPreview.getTmdbId());
                }
                if (mediaPreview.getPosterPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, mediaPreview.getPosterPath());
                }
                if (mediaPreview.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, mediaPreview.getTitle());
                }
                // backdropPath and link come early here, at 5 and 6, which pushes deviceId through
                // imdbExternalId to 7 to 10, two past their anime indices.
                if (mediaPreview.getBackdropPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, mediaPreview.getBackdropPath());
                }
                if (mediaPreview.getLink() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, mediaPreview.getLink());
                }
                if (mediaPreview.getDeviceId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, mediaPreview.getDeviceId());
                }
                // skiprecapStartIn and hasrecap use the boxed intValue() pattern at 8 and 9, each
                // two past its anime index.
                if (mediaPreview.getSkipRecapStartIn() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, mediaPreview.getSkipRecapStartIn().intValue());
                }
                if (mediaPreview.getHasRecap() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, mediaPreview.getHasRecap().intValue());
                }
                if (mediaPreview.getImdbExternalId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, mediaPreview.getImdbExternalId());
                }
                // subtitle and type are only one past their anime indices, at 11 and 12, because
                // title does not sit in this run.
                if (mediaPreview.getSubtitle() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, mediaPreview.getSubtitle());
                }
                if (mediaPreview.getType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, mediaPreview.getType());
                }
                // name at 13 exists only in the stream layout and brings the offset back to two
                // for substype at 14.
                if (mediaPreview.getName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, mediaPreview.getName());
                }
                if (mediaPreview.getSubstype() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, mediaPreview.getSubstype());
                }
                // As in the anime branch, cacheTimestamp fills contentLength, here at 15.
                statement.bindLong(15, mediaPreview.cacheTimestamp);
                if (mediaPreview.getOverview() == null) {
                    statement.bindNull(16);
                } else {
                    // overview through minicover sit at 16 to 19, two past their anime indices 14
                    // to 17.
                    statement.bindText(16, mediaPreview.getOverview());
                }
                if (mediaPreview.getGenreName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, mediaPreview.getGenreName());
                }
                if (mediaPreview.getLinkPreview() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, mediaPreview.getLinkPreview());
                }
                if (mediaPreview.getMiniCover() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, mediaPreview.getMiniCover());
                }
                // With backdropPath already bound at 5, previewPath and trailerUrl are only one
                // past their anime indices, at 20 and 21.
                if (mediaPreview.getPreviewPath() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, mediaPreview.getPreviewPath());
                }
                if (mediaPreview.getTrailerUrl() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, mediaPreview.getTrailerUrl());
                }
                // voteAverage as REAL at 22 and voteCount as text at 23 mirror the anime branch
                // one index later.
                statement.bindDouble(22, mediaPreview.getVoteAverage());
                if (mediaPreview.getVoteCount() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, mediaPreview.getVoteCount());
                }
                // live through hls occupy 24 to 32 and are bound as integers with no null checks.
                statement.bindLong(24, mediaPreview.getLive());
                statement.bindLong(25, mediaPreview.getPremium());
                statement.bindLong(26, mediaPreview.getEnableStream());
                statement.bindLong(27, mediaPreview.getEnableAdsUnlock());
                statement.bindLong(28, mediaPreview.getEnableMediaDownload());
                statement.bindLong(29, mediaPreview.getNewEpisodes());
                statement.bindLong(30, mediaPreview.getUserHistoryId());
                statement.bindLong(31, mediaPreview.getVip());
                statement.bindLong(32, mediaPreview.getHls());
                // reservedA fills streamhls at 33; with no link column in this layout, embed
                // follows directly at 34 and the two branches line up again.
                statement.bindLong(33, mediaPreview.reservedA);
                statement.bindLong(34, mediaPreview.getEmbed());
                statement.bindLong(35, mediaPreview.getYoutubeLink());
                statement.bindLong(36, mediaPreview.reservedB);
                // reservedB and reservedTimestamp again go to resumeWindow and resumePosition, at
                // 36 and 37.
                statement.bindLong(37, mediaPreview.reservedTimestamp);
                statement.bindLong(38, mediaPreview.getIsAnime());
                // From popularity at 39 to certifications at 58, this branch repeats the anime one
                // getter for getter and converter for converter. A column added to both tables
                // therefore needs the same change in both branches and in both SQL strings.
                if (mediaPreview.getPopularity() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindText(39, mediaPreview.getPopularity());
                }
                if (mediaPreview.getViews() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindText(40, mediaPreview.getViews());
                }
                if (mediaPreview.getStatus() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindText(41, mediaPreview.getStatus());
                }
                String subtitles2 = SubtitleConverter.toJson(mediaPreview.getSubstitles());
                if (subtitles2 == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindText(42, subtitles2);
                }
                String fromList2 = ListConverter.toJsonString(mediaPreview.getSeasons());
                if (fromList2 == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindText(43, fromList2);
                }
                if (mediaPreview.getRuntime() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindText(44, mediaPreview.getRuntime());
                }
                if (mediaPreview.getReleaseDate() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindText(45, mediaPreview.getReleaseDate());
                }
                if (mediaPreview.getGenre() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindText(46, mediaPreview.getGenre());
                }
                if (mediaPreview.getFirstAirDate() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindText(47, mediaPreview.getFirstAirDate());
                }
                if (mediaPreview.getTrailerId() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindText(48, mediaPreview.getTrailerId());
                }
                if (mediaPreview.getCreatedAt() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindText(49, mediaPreview.getCreatedAt());
                }
                if (mediaPreview.getUpdatedAt() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindText(50, mediaPreview.getUpdatedAt());
                }
                if (mediaPreview.getHd() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindLong(51, mediaPreview.getHd().intValue());
                }
                String json8 = StringListConverter.toJson(mediaPreview.getDownloads());
                if (json8 == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindText(52, json8);
                }
                String json9 = StringListConverter.toJson(mediaPreview.getVideos());
                if (json9 == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindText(53, json9);
                }
                String json10 = StringArrayConverter.toJson(mediaPreview.getComments());
                if (json10 == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindText(54, json10);
                }
                String json11 = StringMapConverter.toJson(mediaPreview.getGenres());
                if (json11 == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindText(55, json11);
                }
                String json12 = ObjectConverter.toJson(mediaPreview.getRelateds());
                if (json12 == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindText(56, json12);
                }
                String json13 = GenreConverter.toJson(mediaPreview.getCasterslist());
                if (json13 == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindText(57, json13);
                }
                // LinkConverter output fills 58, the last placeholder of the stream statement as
                // well.
                String json14 = LinkConverter.toJson(mediaPreview.getCertifications());
                if (json14 == null) {
                    statement.bindNull(58);
                    return;
                } else {
                    statement.bindText(58, json14);
                    return;
                }
        }
    }

    /**
     * Returns the SQL that bind() binds to. OR REPLACE means a row that collides with an existing one
     * on a primary key or unique constraint replaces it instead of failing.
     */
    @Override
    public final String createQuery() {
        // Uses the same 0-versus-default test as bind(), and type is final, so each instance
        // returns the same string on every call.
        switch (this.type) {
            case 0:
                // This layout has title at 9, backdropPath at 18 and link at 33, which is where
                // case 0 of bind() binds them.
                return "INSERT OR REPLACE INTO `animes` (`id`,`anime_tmdb_id`,`series_posterPath`,`series_name`,`deviceId`,`skiprecapStartIn`,`hasrecap`,`imdbExternalId`,`title`,`subtitle`,`type`,`substype`,`contentLength`,`overview`,`genreName`,`linkpreview`,`minicover`,`backdropPath`,`previewPath`,`trailerUrl`,`voteAverage`,`voteCount`,`live`,`premuim`,`enableStream`,`enableAdsUnlock`,`enableDownload`,`newEpisodes`,`userHistoryId`,`vip`,`hls`,`streamhls`,`link`,`embed`,`youtubelink`,`resumeWindow`,`resumePosition`,`isAnime`,`popularity`,`views`,`status`,`substitles`,`seasons`,`runtime`,`releaseDate`,`genre`,`firstAirDate`,`trailerId`,`createdAt`,`updatedAt`,`hd`,`downloads`,`videos`,`comments`,`genres`,`relateds`,`cast`,`certifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Column names are backquoted and must match the table schema exactly. The list has 58
            // names and 58 placeholders, in the order bind() binds them.
            default:
                // This layout puts title_stream, backdrop_path_stream and link_stream at 4 to 6
                // and name at 13, matching the default branch of bind().
                return "INSERT OR REPLACE INTO `stream` (`id`,`stream_tmdb`,`posterpath_stream`,`title_stream`,`backdrop_path_stream`,`link_stream`,`deviceId`,`skiprecapStartIn`,`hasrecap`,`imdbExternalId`,`subtitle`,`type`,`name`,`substype`,`contentLength`,`overview`,`genreName`,`linkpreview`,`minicover`,`previewPath`,`trailerUrl`,`voteAverage`,`voteCount`,`live`,`premuim`,`enableStream`,`enableAdsUnlock`,`enableDownload`,`newEpisodes`,`userHistoryId`,`vip`,`hls`,`streamhls`,`embed`,`youtubelink`,`resumeWindow`,`resumePosition`,`isAnime`,`popularity`,`views`,`status`,`substitles`,`seasons`,`runtime`,`releaseDate`,`genre`,`firstAirDate`,`trailerId`,`createdAt`,`updatedAt`,`hd`,`downloads`,`videos`,`comments`,`genres`,`relateds`,`cast`,`certifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
