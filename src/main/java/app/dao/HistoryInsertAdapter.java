package app.dao;

import androidx.datastore.preferences.protobuf.p_2;
import com.elsator.data.local.converters.GenreConverter;
import com.elsator.data.local.converters.LinkConverter;
import com.elsator.data.local.converters.ListConverter;
import com.elsator.data.local.converters.ObjectConverter;
import com.elsator.data.local.converters.StringArrayConverter;
import com.elsator.data.local.converters.StringMapConverter;
import media.SerieItem;
import util.SubtitleListConverter;
import v5.d_2;

// Writes a history entry into the history table, replacing any existing row.
public final class HistoryInsertAdapter extends p_2 {
   /**
    * Returns the insert SQL: 76 named columns and 76 placeholders. The numeric indexes used in a()
    * are 1-based positions in this column list. Inserting a column shifts every later index, and
    * the two counts must stay equal.
    */
   @Override
   public String b() {
      // INSERT OR REPLACE makes SQLite delete any row that conflicts on a unique key or the
      // primary key and then insert this one. Columns not listed take their defaults, not the old
      // row's values.
      return "INSERT OR REPLACE INTO `history` (`user_deviceId`,`userprofile_history`,`userMainId`,`id`,`tmdbId_history`,`posterpath_history`,`serieName_history`,`title_history`,`backdrop_path_history`,`link_history`,`tv_history`,`type_history`,`positionEpisode_history`,`externalId_history`,`seasonsNumber_history`,`seasondbId_history`,`mediaGenre_history`,`seasonId_history`,`episodeNmber_history`,`postion_history`,`episodeName_history`,`currentSeasons_history`,`episodeId_history`,`serieId_history`,`episodeTmdb_history`,`deviceId`,`skiprecapStartIn`,`hasrecap`,`imdbExternalId`,`subtitle`,`name`,`substype`,`contentLength`,`overview`,`genreName`,`linkpreview`,`minicover`,`previewPath`,`trailerUrl`,`voteAverage`,`voteCount`,`live`,`premuim`,`enableStream`,`enableAdsUnlock`,`enableDownload`,`newEpisodes`,`userHistoryId`,`vip`,`hls`,`streamhls`,`embed`,`youtubelink`,`resumeWindow`,`resumePosition`,`isAnime`,`popularity`,`views`,`status`,`substitles`,`seasons`,`runtime`,`releaseDate`,`genre`,`firstAirDate`,`trailerId`,`createdAt`,`updatedAt`,`hd`,`downloads`,`videos`,`comments`,`genres`,`relateds`,`cast`,`certifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void a(d_2 _stmt, Object _entity) {
      SerieItem entity = (SerieItem) _entity;
      if (entity.getUserDeviceId() == null) {
         _stmt.k(1);
      } else {
         _stmt.u(1, entity.getUserDeviceId());
      }

      if (entity.getUserProfile() == null) {
         _stmt.k(2);
      } else {
         _stmt.u(2, entity.getUserProfile());
      }

      // Primitive int fields are widened to long and always bound, so their columns never receive
      // NULL from this adapter.
      _stmt.j(3, (long)entity.getUserMainId());
      if (entity.getId() == null) {
         _stmt.k(4);
      } else {
         _stmt.u(4, entity.getId());
      }

      if (entity.getTmdbId() == null) {
         _stmt.k(5);
      } else {
         _stmt.u(5, entity.getTmdbId());
      }

      if (entity.getPosterPath() == null) {
         _stmt.k(6);
      } else {
         _stmt.u(6, entity.getPosterPath());
      }

      if (entity.getSerieName() == null) {
         _stmt.k(7);
      } else {
         _stmt.u(7, entity.getSerieName());
      }

      if (entity.getTitle() == null) {
         _stmt.k(8);
      } else {
         _stmt.u(8, entity.getTitle());
      }

      if (entity.getBackdropPath() == null) {
         _stmt.k(9);
      } else {
         _stmt.u(9, entity.getBackdropPath());
      }

      if (entity.getLink() == null) {
         _stmt.k(10);
      } else {
         _stmt.u(10, entity.getLink());
      }

      if (entity.getTv() == null) {
         _stmt.k(11);
      } else {
         _stmt.u(11, entity.getTv());
      }

      if (entity.getType() == null) {
         _stmt.k(12);
      } else {
         _stmt.u(12, entity.getType());
      }

      if (entity.getPositionEpisode() == null) {
         _stmt.k(13);
      } else {
         _stmt.u(13, entity.getPositionEpisode());
      }

      if (entity.getExternalId() == null) {
         _stmt.k(14);
      } else {
         _stmt.u(14, entity.getExternalId());
      }

      if (entity.getSeasonsNumber() == null) {
         _stmt.k(15);
      } else {
         _stmt.u(15, entity.getSeasonsNumber());
      }

      _stmt.j(16, (long)entity.getSeasondbId());
      if (entity.getMediaGenre() == null) {
         _stmt.k(17);
      } else {
         _stmt.u(17, entity.getMediaGenre());
      }

      if (entity.getSeasonId() == null) {
         _stmt.k(18);
      } else {
         _stmt.u(18, entity.getSeasonId());
      }

      if (entity.getEpisodeNumber() == null) {
         _stmt.k(19);
      } else {
         _stmt.u(19, entity.getEpisodeNumber());
      }

      _stmt.j(20, (long)entity.getPosition());
      if (entity.getEpisodeName() == null) {
         _stmt.k(21);
      } else {
         _stmt.u(21, entity.getEpisodeName());
      }

      if (entity.getCurrentSeasons() == null) {
         _stmt.k(22);
      } else {
         _stmt.u(22, entity.getCurrentSeasons());
      }

      if (entity.getEpisodeId() == null) {
         _stmt.k(23);
      } else {
         _stmt.u(23, entity.getEpisodeId());
      }

      if (entity.getSerieId() == null) {
         _stmt.k(24);
      } else {
         _stmt.u(24, entity.getSerieId());
      }

      if (entity.getEpisodeTmdb() == null) {
         _stmt.k(25);
      } else {
         _stmt.u(25, entity.getEpisodeTmdb());
      }

      if (entity.getDeviceId() == null) {
         _stmt.k(26);
      } else {
         _stmt.u(26, entity.getDeviceId());
      }

      // Boxed Integer fields keep null as a NULL column. SeriesLoader reads these columns back as
      // null, preserving the distinction.
      if (entity.getSkipRecapStartIn() == null) {
         _stmt.k(27);
      } else {
         _stmt.j(27, (long)entity.getSkipRecapStartIn().intValue());
      }

      if (entity.getHasRecap() == null) {
         _stmt.k(28);
      } else {
         _stmt.j(28, (long)entity.getHasRecap().intValue());
      }

      if (entity.getImdbExternalId() == null) {
         _stmt.k(29);
      } else {
         _stmt.u(29, entity.getImdbExternalId());
      }

      if (entity.getSubtitle() == null) {
         _stmt.k(30);
      } else {
         _stmt.u(30, entity.getSubtitle());
      }

      if (entity.getName() == null) {
         _stmt.k(31);
      } else {
         _stmt.u(31, entity.getName());
      }

      if (entity.getSubstype() == null) {
         _stmt.k(32);
      } else {
         _stmt.u(32, entity.getSubstype());
      }

      // cacheTimestamp is stored in the contentLength column, matching the column SeriesLoader
      // reads it from.
      _stmt.j(33, entity.cacheTimestamp);
      if (entity.getOverview() == null) {
         _stmt.k(34);
      } else {
         _stmt.u(34, entity.getOverview());
      }

      if (entity.getGenreName() == null) {
         _stmt.k(35);
      } else {
         _stmt.u(35, entity.getGenreName());
      }

      if (entity.getLinkPreview() == null) {
         _stmt.k(36);
      } else {
         _stmt.u(36, entity.getLinkPreview());
      }

      if (entity.getMiniCover() == null) {
         _stmt.k(37);
      } else {
         _stmt.u(37, entity.getMiniCover());
      }

      if (entity.getPreviewPath() == null) {
         _stmt.k(38);
      } else {
         _stmt.u(38, entity.getPreviewPath());
      }

      if (entity.getTrailerUrl() == null) {
         _stmt.k(39);
      } else {
         _stmt.u(39, entity.getTrailerUrl());
      }

      // The float is widened to double for storage. SeriesLoader narrows it back to float, so the
      // value round-trips unchanged.
      _stmt.e(40, (double)entity.getVoteAverage());
      if (entity.getVoteCount() == null) {
         _stmt.k(41);
      } else {
         _stmt.u(41, entity.getVoteCount());
      }

      _stmt.j(42, (long)entity.getLive());
      _stmt.j(43, (long)entity.getPremium());
      _stmt.j(44, (long)entity.getEnableStream());
      _stmt.j(45, (long)entity.getEnableAdsUnlock());
      _stmt.j(46, (long)entity.getEnableMediaDownload());
      _stmt.j(47, (long)entity.getNewEpisodes());
      _stmt.j(48, (long)entity.getUserHistoryId());
      _stmt.j(49, (long)entity.getVip());
      _stmt.j(50, (long)entity.getHls());
      // reservedA goes to streamhls, reservedB to resumeWindow, and reservedTimestamp to
      // resumePosition. These are the same pairings SeriesLoader reads back.
      _stmt.j(51, (long)entity.reservedA);
      _stmt.j(52, (long)entity.getEmbed());
      _stmt.j(53, (long)entity.getYoutubeLink());
      _stmt.j(54, (long)entity.reservedB);
      _stmt.j(55, entity.reservedTimestamp);
      _stmt.j(56, (long)entity.getIsAnime());
      if (entity.getPopularity() == null) {
         _stmt.k(57);
      } else {
         _stmt.u(57, entity.getPopularity());
      }

      if (entity.getViews() == null) {
         _stmt.k(58);
      } else {
         _stmt.u(58, entity.getViews());
      }

      if (entity.getStatus() == null) {
         _stmt.k(59);
      } else {
         _stmt.u(59, entity.getStatus());
      }

      // Converted fields are bound as NULL whenever the converter returns null. Otherwise the
      // converter's text is stored as is.
      String _tmp = SubtitleListConverter.toStringValue(entity.getSubstitles());
      if (_tmp == null) {
         _stmt.k(60);
      } else {
         _stmt.u(60, _tmp);
      }

      String _tmp_1 = ListConverter.toStringValue(entity.getSeasons());
      if (_tmp_1 == null) {
         _stmt.k(61);
      } else {
         _stmt.u(61, _tmp_1);
      }

      if (entity.getRuntime() == null) {
         _stmt.k(62);
      } else {
         _stmt.u(62, entity.getRuntime());
      }

      if (entity.getReleaseDate() == null) {
         _stmt.k(63);
      } else {
         _stmt.u(63, entity.getReleaseDate());
      }

      if (entity.getGenre() == null) {
         _stmt.k(64);
      } else {
         _stmt.u(64, entity.getGenre());
      }

      if (entity.getFirstAirDate() == null) {
         _stmt.k(65);
      } else {
         _stmt.u(65, entity.getFirstAirDate());
      }

      if (entity.getTrailerId() == null) {
         _stmt.k(66);
      } else {
         _stmt.u(66, entity.getTrailerId());
      }

      if (entity.getCreatedAt() == null) {
         _stmt.k(67);
      } else {
         _stmt.u(67, entity.getCreatedAt());
      }

      if (entity.getUpdatedAt() == null) {
         _stmt.k(68);
      } else {
         _stmt.u(68, entity.getUpdatedAt());
      }

      if (entity.getHd() == null) {
         _stmt.k(69);
      } else {
         _stmt.j(69, (long)entity.getHd().intValue());
      }

      String _tmp_2 = com.elsator.data.local.converters.StringListConverter.toStringValue(entity.getDownloads());
      if (_tmp_2 == null) {
         _stmt.k(70);
      } else {
         _stmt.u(70, _tmp_2);
      }

      String _tmp_3 = com.elsator.data.local.converters.StringListConverter.toStringValue(entity.getVideos());
      if (_tmp_3 == null) {
         _stmt.k(71);
      } else {
         _stmt.u(71, _tmp_3);
      }

      String _tmp_4 = StringArrayConverter.toStringValue(entity.getComments());
      if (_tmp_4 == null) {
         _stmt.k(72);
      } else {
         _stmt.u(72, _tmp_4);
      }

      String _tmp_5 = StringMapConverter.toStringValue(entity.getGenres());
      if (_tmp_5 == null) {
         _stmt.k(73);
      } else {
         _stmt.u(73, _tmp_5);
      }

      String _tmp_6 = ObjectConverter.toStringValue(entity.getRelateds());
      if (_tmp_6 == null) {
         _stmt.k(74);
      } else {
         _stmt.u(74, _tmp_6);
      }

      // The cast column is written with GenreConverter. SeriesLoader parses it with the same
      // converter, so both sides must change together.
      String _tmp_7 = GenreConverter.toStringValue(entity.getCasterslist());
      if (_tmp_7 == null) {
         _stmt.k(75);
      } else {
         _stmt.u(75, _tmp_7);
      }

      String _tmp_8 = LinkConverter.toStringValue(entity.getCertifications());
      if (_tmp_8 == null) {
         _stmt.k(76);
      } else {
         _stmt.u(76, _tmp_8);
      }
   }
}
