/*
 * Turns one SerieItem into a row of the history table. The Room insert adapter base class prepares
 * the SQL from createQuery and then calls bind for each entity, so bind must fill all 76
 * placeholders in the same 1-based order as the column list. Nullable text and boxed Integer
 * fields bind SQL NULL when absent. Primitive int, long and float fields are bound directly. List,
 * map and object fields are first serialized to JSON text by the converter classes. SeriesLoader
 * reads many of the same column names, from the series table, with the matching converter classes.
 */
package app.dao;

import androidx.room.EntityInsertAdapter;
import com.elsator.data.local.converters.GenreConverter;
import com.elsator.data.local.converters.LinkConverter;
import com.elsator.data.local.converters.ListConverter;
import com.elsator.data.local.converters.ObjectConverter;
import com.elsator.data.local.converters.StringArrayConverter;
import com.elsator.data.local.converters.StringMapConverter;
import media.SerieItem;
import com.elsator.data.local.converters.SubtitleConverter;
import androidx.sqlite.SQLiteStatement;

// Writes a history entry into the history table, replacing any existing row.
public final class HistoryInsertAdapter extends EntityInsertAdapter {
   /**
    * Returns the insert SQL: 76 named columns and 76 placeholders. The numeric indexes used in bind()
    * are 1-based positions in this column list. Inserting a column shifts every later index, and
    * the two counts must stay equal.
    */
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `history` (`user_deviceId`,`userprofile_history`,`userMainId`,`id`,`tmdbId_history`,`posterpath_history`,`serieName_history`,`title_history`,`backdrop_path_history`,`link_history`,`tv_history`,`type_history`,`positionEpisode_history`,`externalId_history`,`seasonsNumber_history`,`seasondbId_history`,`mediaGenre_history`,`seasonId_history`,`episodeNmber_history`,`postion_history`,`episodeName_history`,`currentSeasons_history`,`episodeId_history`,`serieId_history`,`episodeTmdb_history`,`deviceId`,`skiprecapStartIn`,`hasrecap`,`imdbExternalId`,`subtitle`,`name`,`substype`,`contentLength`,`overview`,`genreName`,`linkpreview`,`minicover`,`previewPath`,`trailerUrl`,`voteAverage`,`voteCount`,`live`,`premuim`,`enableStream`,`enableAdsUnlock`,`enableDownload`,`newEpisodes`,`userHistoryId`,`vip`,`hls`,`streamhls`,`embed`,`youtubelink`,`resumeWindow`,`resumePosition`,`isAnime`,`popularity`,`views`,`status`,`substitles`,`seasons`,`runtime`,`releaseDate`,`genre`,`firstAirDate`,`trailerId`,`createdAt`,`updatedAt`,`hd`,`downloads`,`videos`,`comments`,`genres`,`relateds`,`cast`,`certifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   /**
    * Binds positions 1 to 76 in exactly the column order of createQuery. Each number passed to a
    * bind call is a placeholder position, not a field id, so moving one call to a different index
    * silently writes that value into a different column.
    */
   @Override
   public void bind(SQLiteStatement _stmt, Object _entity) {
      // The argument must be a SerieItem; any other type throws ClassCastException here, before a
      // single placeholder is bound.
      SerieItem entity = (SerieItem) _entity;
      // Text columns follow one pattern: a null getter result binds NULL, otherwise the string is
      // bound as TEXT. The getter is called twice, once for the test and once for the value.
      if (entity.getUserDeviceId() == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindText(1, entity.getUserDeviceId());
      }

      if (entity.getUserProfile() == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindText(2, entity.getUserProfile());
      }

      // userMainId is a primitive, so it has no null branch and is widened to long; an int 7 binds
      // as integer 7, and the column can never receive NULL from this adapter.
      _stmt.bindLong(3, (long)entity.getUserMainId());
      if (entity.getId() == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindText(4, entity.getId());
      }

      if (entity.getTmdbId() == null) {
         _stmt.bindNull(5);
      } else {
         _stmt.bindText(5, entity.getTmdbId());
      }

      if (entity.getPosterPath() == null) {
         _stmt.bindNull(6);
      } else {
         _stmt.bindText(6, entity.getPosterPath());
      }

      if (entity.getSerieName() == null) {
         _stmt.bindNull(7);
      } else {
         _stmt.bindText(7, entity.getSerieName());
      }

      if (entity.getTitle() == null) {
         _stmt.bindNull(8);
      } else {
         _stmt.bindText(8, entity.getTitle());
      }

      if (entity.getBackdropPath() == null) {
         _stmt.bindNull(9);
      } else {
         _stmt.bindText(9, entity.getBackdropPath());
      }

      if (entity.getLink() == null) {
         _stmt.bindNull(10);
      } else {
         _stmt.bindText(10, entity.getLink());
      }

      if (entity.getTv() == null) {
         _stmt.bindNull(11);
      } else {
         _stmt.bindText(11, entity.getTv());
      }

      if (entity.getType() == null) {
         _stmt.bindNull(12);
      } else {
         _stmt.bindText(12, entity.getType());
      }

      if (entity.getPositionEpisode() == null) {
         _stmt.bindNull(13);
      } else {
         _stmt.bindText(13, entity.getPositionEpisode());
      }

      if (entity.getExternalId() == null) {
         _stmt.bindNull(14);
      } else {
         _stmt.bindText(14, entity.getExternalId());
      }

      if (entity.getSeasonsNumber() == null) {
         _stmt.bindNull(15);
      } else {
         _stmt.bindText(15, entity.getSeasonsNumber());
      }

      // seasondbId at position 16 and position at 20 (column postion_history) are primitive ints,
      // always bound as integers and never NULL.
      _stmt.bindLong(16, (long)entity.getSeasondbId());
      if (entity.getMediaGenre() == null) {
         _stmt.bindNull(17);
      } else {
         _stmt.bindText(17, entity.getMediaGenre());
      }

      if (entity.getSeasonId() == null) {
         _stmt.bindNull(18);
      } else {
         _stmt.bindText(18, entity.getSeasonId());
      }

      if (entity.getEpisodeNumber() == null) {
         _stmt.bindNull(19);
      } else {
         _stmt.bindText(19, entity.getEpisodeNumber());
      }

      _stmt.bindLong(20, (long)entity.getPosition());
      if (entity.getEpisodeName() == null) {
         _stmt.bindNull(21);
      } else {
         _stmt.bindText(21, entity.getEpisodeName());
      }

      if (entity.getCurrentSeasons() == null) {
         _stmt.bindNull(22);
      } else {
         _stmt.bindText(22, entity.getCurrentSeasons());
      }

      if (entity.getEpisodeId() == null) {
         _stmt.bindNull(23);
      } else {
         _stmt.bindText(23, entity.getEpisodeId());
      }

      if (entity.getSerieId() == null) {
         _stmt.bindNull(24);
      } else {
         _stmt.bindText(24, entity.getSerieId());
      }

      if (entity.getEpisodeTmdb() == null) {
         _stmt.bindNull(25);
      } else {
         _stmt.bindText(25, entity.getEpisodeTmdb());
      }

      if (entity.getDeviceId() == null) {
         _stmt.bindNull(26);
      } else {
         _stmt.bindText(26, entity.getDeviceId());
      }

      // skipRecapStartIn and hasRecap at positions 27 and 28 are boxed Integers: null becomes
      // NULL, otherwise intValue() is widened to long, so an Integer 30 binds as integer 30.
      if (entity.getSkipRecapStartIn() == null) {
         _stmt.bindNull(27);
      } else {
         _stmt.bindLong(27, (long)entity.getSkipRecapStartIn().intValue());
      }

      if (entity.getHasRecap() == null) {
         _stmt.bindNull(28);
      } else {
         _stmt.bindLong(28, (long)entity.getHasRecap().intValue());
      }

      if (entity.getImdbExternalId() == null) {
         _stmt.bindNull(29);
      } else {
         _stmt.bindText(29, entity.getImdbExternalId());
      }

      if (entity.getSubtitle() == null) {
         _stmt.bindNull(30);
      } else {
         _stmt.bindText(30, entity.getSubtitle());
      }

      if (entity.getName() == null) {
         _stmt.bindNull(31);
      } else {
         _stmt.bindText(31, entity.getName());
      }

      if (entity.getSubstype() == null) {
         _stmt.bindNull(32);
      } else {
         _stmt.bindText(32, entity.getSubstype());
      }

      // Position 33 is the contentLength column, but it receives the long cacheTimestamp, bound
      // without a cast. SeriesLoader reads contentLength back into cacheTimestamp, so both sides
      // have to change together.
      _stmt.bindLong(33, entity.cacheTimestamp);
      if (entity.getOverview() == null) {
         _stmt.bindNull(34);
      } else {
         _stmt.bindText(34, entity.getOverview());
      }

      if (entity.getGenreName() == null) {
         _stmt.bindNull(35);
      } else {
         _stmt.bindText(35, entity.getGenreName());
      }

      if (entity.getLinkPreview() == null) {
         _stmt.bindNull(36);
      } else {
         _stmt.bindText(36, entity.getLinkPreview());
      }

      if (entity.getMiniCover() == null) {
         _stmt.bindNull(37);
      } else {
         _stmt.bindText(37, entity.getMiniCover());
      }

      if (entity.getPreviewPath() == null) {
         _stmt.bindNull(38);
      } else {
         _stmt.bindText(38, entity.getPreviewPath());
      }

      if (entity.getTrailerUrl() == null) {
         _stmt.bindNull(39);
      } else {
         _stmt.bindText(39, entity.getTrailerUrl());
      }

      // voteAverage is widened from float to double for bindDouble. A float such as 7.5f is stored
      // exactly, while 7.1f binds as its float approximation 7.099999904632568.
      _stmt.bindDouble(40, (double)entity.getVoteAverage());
      // voteCount is a string on the entity and is stored as TEXT, unlike voteAverage just before
      // it.
      if (entity.getVoteCount() == null) {
         _stmt.bindNull(41);
      } else {
         _stmt.bindText(41, entity.getVoteCount());
      }

      // Positions 42 to 56 are primitive fields bound with no null checks. Columns 51, 54 and 55
      // (streamhls, resumeWindow, resumePosition) take reservedA, reservedB and reservedTimestamp,
      // the same pairing SeriesLoader uses when reading those column names.
      _stmt.bindLong(42, (long)entity.getLive());
      _stmt.bindLong(43, (long)entity.getPremium());
      _stmt.bindLong(44, (long)entity.getEnableStream());
      _stmt.bindLong(45, (long)entity.getEnableAdsUnlock());
      _stmt.bindLong(46, (long)entity.getEnableMediaDownload());
      _stmt.bindLong(47, (long)entity.getNewEpisodes());
      _stmt.bindLong(48, (long)entity.getUserHistoryId());
      _stmt.bindLong(49, (long)entity.getVip());
      _stmt.bindLong(50, (long)entity.getHls());
      _stmt.bindLong(51, (long)entity.reservedA);
      _stmt.bindLong(52, (long)entity.getEmbed());
      _stmt.bindLong(53, (long)entity.getYoutubeLink());
      _stmt.bindLong(54, (long)entity.reservedB);
      // reservedTimestamp is already a long, so unlike its neighbours it is bound with no cast.
      _stmt.bindLong(55, entity.reservedTimestamp);
      _stmt.bindLong(56, (long)entity.getIsAnime());
      if (entity.getPopularity() == null) {
         _stmt.bindNull(57);
      } else {
         _stmt.bindText(57, entity.getPopularity());
      }

      if (entity.getViews() == null) {
         _stmt.bindNull(58);
      } else {
         _stmt.bindText(58, entity.getViews());
      }

      if (entity.getStatus() == null) {
         _stmt.bindNull(59);
      } else {
         _stmt.bindText(59, entity.getStatus());
      }

      // Collection fields are serialized to JSON text before binding. The null test is on the
      // converter's result, not on the field, so whatever the converter returns for a null or
      // empty field decides between TEXT and NULL.
      String _tmp = SubtitleConverter.toJson(entity.getSubstitles());
      if (_tmp == null) {
         _stmt.bindNull(60);
      } else {
         _stmt.bindText(60, _tmp);
      }

      // Seasons are written with ListConverter.toJsonString; SeriesLoader decodes a seasons column
      // with ListConverter.fromJsonSeparated.
      String _tmp_1 = ListConverter.toJsonString(entity.getSeasons());
      if (_tmp_1 == null) {
         _stmt.bindNull(61);
      } else {
         _stmt.bindText(61, _tmp_1);
      }

      if (entity.getRuntime() == null) {
         _stmt.bindNull(62);
      } else {
         _stmt.bindText(62, entity.getRuntime());
      }

      if (entity.getReleaseDate() == null) {
         _stmt.bindNull(63);
      } else {
         _stmt.bindText(63, entity.getReleaseDate());
      }

      if (entity.getGenre() == null) {
         _stmt.bindNull(64);
      } else {
         _stmt.bindText(64, entity.getGenre());
      }

      if (entity.getFirstAirDate() == null) {
         _stmt.bindNull(65);
      } else {
         _stmt.bindText(65, entity.getFirstAirDate());
      }

      if (entity.getTrailerId() == null) {
         _stmt.bindNull(66);
      } else {
         _stmt.bindText(66, entity.getTrailerId());
      }

      if (entity.getCreatedAt() == null) {
         _stmt.bindNull(67);
      } else {
         _stmt.bindText(67, entity.getCreatedAt());
      }

      if (entity.getUpdatedAt() == null) {
         _stmt.bindNull(68);
      } else {
         _stmt.bindText(68, entity.getUpdatedAt());
      }

      // hd is a boxed Integer like the recap fields: null binds NULL, otherwise intValue() is
      // widened to long.
      if (entity.getHd() == null) {
         _stmt.bindNull(69);
      } else {
         _stmt.bindLong(69, (long)entity.getHd().intValue());
      }

      // downloads and videos both go through StringListConverter, referenced by its full name
      // because it is not among the imports.
      String _tmp_2 = com.elsator.data.local.converters.StringListConverter.toJson(entity.getDownloads());
      if (_tmp_2 == null) {
         _stmt.bindNull(70);
      } else {
         _stmt.bindText(70, _tmp_2);
      }

      String _tmp_3 = com.elsator.data.local.converters.StringListConverter.toJson(entity.getVideos());
      if (_tmp_3 == null) {
         _stmt.bindNull(71);
      } else {
         _stmt.bindText(71, _tmp_3);
      }

      // comments use StringArrayConverter and genres, at position 73, use StringMapConverter; each
      // result is null-checked separately.
      String _tmp_4 = StringArrayConverter.toJson(entity.getComments());
      if (_tmp_4 == null) {
         _stmt.bindNull(72);
      } else {
         _stmt.bindText(72, _tmp_4);
      }

      String _tmp_5 = StringMapConverter.toJson(entity.getGenres());
      if (_tmp_5 == null) {
         _stmt.bindNull(73);
      } else {
         _stmt.bindText(73, _tmp_5);
      }

      String _tmp_6 = ObjectConverter.toJson(entity.getRelateds());
      if (_tmp_6 == null) {
         _stmt.bindNull(74);
      } else {
         _stmt.bindText(74, _tmp_6);
      }

      // getCasterslist fills the cast column through GenreConverter, and certifications go through
      // LinkConverter. SeriesLoader reads these two columns with the same converter classes.
      String _tmp_7 = GenreConverter.toJson(entity.getCasterslist());
      if (_tmp_7 == null) {
         _stmt.bindNull(75);
      } else {
         _stmt.bindText(75, _tmp_7);
      }

      // Position 76 is the last placeholder. Adding a column means extending both the column list
      // and the VALUES list in createQuery and adding a bind call here with the new index.
      String _tmp_8 = LinkConverter.toJson(entity.getCertifications());
      if (_tmp_8 == null) {
         _stmt.bindNull(76);
      } else {
         _stmt.bindText(76, _tmp_8);
      }
   }
}
