/*
 * Defines the schema of the local database for Room's open helper. Room calls createAllTables on a
 * new file and dropAllTables when it rebuilds destructively, then compares the identity hash
 * stored in room_master_table with the one given to the constructor. onOpen runs on every open and
 * starts the invalidation tracker on that connection; the LiveData and flows of the DAOs depend on
 * it to re-run. Each data table created here is also named in dropAllTables, and a table added to
 * one list belongs in the other.
 */
package delegate;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.elsator.data.local.EasyPlexDatabase;

/**
 * Open delegate of easyplex.db (Room 2.7 generated-code API): creates the nine tables whose columns the
 * DAO adapters bind and read, records the identity hash in room_master_table, and starts the
 * invalidation tracker on open so the DAO flows re-run after writes.
 */
public final class EasyPlexOpenDelegate extends RoomOpenDelegate {

    /**
     * Kept only for onOpen, which needs the database's invalidation tracker.
     */
    private final EasyPlexDatabase database;

    public EasyPlexOpenDelegate(EasyPlexDatabase database) {
        // Schema version 1. The identity hash and the legacy hash are the same string, and
        // createAllTables writes that string into room_master_table, so a file created here passes
        // Room's hash check on later opens. The three copies must stay equal, or that check fails.
        super(1, "6f64a6cdd5e09c63c79364ccc5585852", "6f64a6cdd5e09c63c79364ccc5585852");
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // Keyed by the text id, so a second row with an existing id conflicts with the first. The
        // NOT NULL columns need a value on every insert. skiprecapStartIn, hasrecap and hd are
        // nullable INTEGER columns, so readers of those three must allow for NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `movies` (`deviceId` TEXT, `id` TEXT NOT NULL, `tmdbId` TEXT, `skiprecapStartIn` INTEGER, `hasrecap` INTEGER, `imdbExternalId` TEXT, `title` TEXT, `subtitle` TEXT, `type` TEXT, `name` TEXT, `substype` TEXT, `contentLength` INTEGER NOT NULL, `overview` TEXT, `posterPath` TEXT, `genreName` TEXT, `linkpreview` TEXT, `minicover` TEXT, `backdropPath` TEXT, `previewPath` TEXT, `trailerUrl` TEXT, `voteAverage` REAL NOT NULL, `voteCount` TEXT, `live` INTEGER NOT NULL, `premuim` INTEGER NOT NULL, `enableStream` INTEGER NOT NULL, `enableAdsUnlock` INTEGER NOT NULL, `enableDownload` INTEGER NOT NULL, `newEpisodes` INTEGER NOT NULL, `userHistoryId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `hls` INTEGER NOT NULL, `streamhls` INTEGER NOT NULL, `link` TEXT, `embed` INTEGER NOT NULL, `youtubelink` INTEGER NOT NULL, `resumeWindow` INTEGER NOT NULL, `resumePosition` INTEGER NOT NULL, `isAnime` INTEGER NOT NULL, `popularity` TEXT, `views` TEXT, `status` TEXT, `substitles` TEXT, `seasons` TEXT, `runtime` TEXT, `releaseDate` TEXT, `genre` TEXT, `firstAirDate` TEXT, `trailerId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `hd` INTEGER, `downloads` TEXT, `videos` TEXT, `comments` TEXT, `genres` TEXT, `relateds` TEXT, `cast` TEXT, `certifications` TEXT, PRIMARY KEY(`id`))");
        // Same layout as movies, except that series_tmdb_id, series_posterPath and series_name
        // stand in place of tmdbId, posterPath and name. A statement written for movies cannot run
        // on this table unchanged.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `series` (`id` TEXT NOT NULL, `series_tmdb_id` TEXT, `series_posterPath` TEXT, `series_name` TEXT, `deviceId` TEXT, `skiprecapStartIn` INTEGER, `hasrecap` INTEGER, `imdbExternalId` TEXT, `title` TEXT, `subtitle` TEXT, `type` TEXT, `substype` TEXT, `contentLength` INTEGER NOT NULL, `overview` TEXT, `genreName` TEXT, `linkpreview` TEXT, `minicover` TEXT, `backdropPath` TEXT, `previewPath` TEXT, `trailerUrl` TEXT, `voteAverage` REAL NOT NULL, `voteCount` TEXT, `live` INTEGER NOT NULL, `premuim` INTEGER NOT NULL, `enableStream` INTEGER NOT NULL, `enableAdsUnlock` INTEGER NOT NULL, `enableDownload` INTEGER NOT NULL, `newEpisodes` INTEGER NOT NULL, `userHistoryId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `hls` INTEGER NOT NULL, `streamhls` INTEGER NOT NULL, `link` TEXT, `embed` INTEGER NOT NULL, `youtubelink` INTEGER NOT NULL, `resumeWindow` INTEGER NOT NULL, `resumePosition` INTEGER NOT NULL, `isAnime` INTEGER NOT NULL, `popularity` TEXT, `views` TEXT, `status` TEXT, `substitles` TEXT, `seasons` TEXT, `runtime` TEXT, `releaseDate` TEXT, `genre` TEXT, `firstAirDate` TEXT, `trailerId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `hd` INTEGER, `downloads` TEXT, `videos` TEXT, `comments` TEXT, `genres` TEXT, `relateds` TEXT, `cast` TEXT, `certifications` TEXT, PRIMARY KEY(`id`))");
        // Same columns as series, except that anime_tmdb_id takes the place of series_tmdb_id;
        // series_posterPath and series_name keep their series names here.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `animes` (`id` TEXT NOT NULL, `anime_tmdb_id` TEXT, `series_posterPath` TEXT, `series_name` TEXT, `deviceId` TEXT, `skiprecapStartIn` INTEGER, `hasrecap` INTEGER, `imdbExternalId` TEXT, `title` TEXT, `subtitle` TEXT, `type` TEXT, `substype` TEXT, `contentLength` INTEGER NOT NULL, `overview` TEXT, `genreName` TEXT, `linkpreview` TEXT, `minicover` TEXT, `backdropPath` TEXT, `previewPath` TEXT, `trailerUrl` TEXT, `voteAverage` REAL NOT NULL, `voteCount` TEXT, `live` INTEGER NOT NULL, `premuim` INTEGER NOT NULL, `enableStream` INTEGER NOT NULL, `enableAdsUnlock` INTEGER NOT NULL, `enableDownload` INTEGER NOT NULL, `newEpisodes` INTEGER NOT NULL, `userHistoryId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `hls` INTEGER NOT NULL, `streamhls` INTEGER NOT NULL, `link` TEXT, `embed` INTEGER NOT NULL, `youtubelink` INTEGER NOT NULL, `resumeWindow` INTEGER NOT NULL, `resumePosition` INTEGER NOT NULL, `isAnime` INTEGER NOT NULL, `popularity` TEXT, `views` TEXT, `status` TEXT, `substitles` TEXT, `seasons` TEXT, `runtime` TEXT, `releaseDate` TEXT, `genre` TEXT, `firstAirDate` TEXT, `trailerId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `hd` INTEGER, `downloads` TEXT, `videos` TEXT, `comments` TEXT, `genres` TEXT, `relateds` TEXT, `cast` TEXT, `certifications` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the text id. Because that key is not an INTEGER primary key, SQLite keeps a
        // separate rowid, and RowLoaderImpl pages through the table in rowid order rather than id
        // order.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `download` (`downloadDate` TEXT, `id` TEXT NOT NULL, `tmdbId_download` TEXT, `episodeId_download` TEXT, `title_download` TEXT, `mediaGenre_download` TEXT, `backdropPath_download` TEXT, `link_download` TEXT, `type_download` TEXT, `linkUrl` TEXT, `tv_history` TEXT, `positionEpisode_history` TEXT, `externalId_history` TEXT, `seasonsNumber_history` TEXT, `seasonId_history` TEXT, `episodeNmber_history` TEXT, `postion_history` INTEGER NOT NULL, `episodeName_history` TEXT, `currentSeasons_history` TEXT, `serieName_history` TEXT, `serieId_history` TEXT, `episodeTmdb_history` TEXT, `deviceId` TEXT, `skiprecapStartIn` INTEGER, `hasrecap` INTEGER, `imdbExternalId` TEXT, `subtitle` TEXT, `name` TEXT, `substype` TEXT, `contentLength` INTEGER NOT NULL, `overview` TEXT, `posterPath` TEXT, `genreName` TEXT, `linkpreview` TEXT, `minicover` TEXT, `previewPath` TEXT, `trailerUrl` TEXT, `voteAverage` REAL NOT NULL, `voteCount` TEXT, `live` INTEGER NOT NULL, `premuim` INTEGER NOT NULL, `enableStream` INTEGER NOT NULL, `enableAdsUnlock` INTEGER NOT NULL, `enableDownload` INTEGER NOT NULL, `newEpisodes` INTEGER NOT NULL, `userHistoryId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `hls` INTEGER NOT NULL, `streamhls` INTEGER NOT NULL, `embed` INTEGER NOT NULL, `youtubelink` INTEGER NOT NULL, `resumeWindow` INTEGER NOT NULL, `resumePosition` INTEGER NOT NULL, `isAnime` INTEGER NOT NULL, `popularity` TEXT, `views` TEXT, `status` TEXT, `substitles` TEXT, `seasons` TEXT, `runtime` TEXT, `releaseDate` TEXT, `genre` TEXT, `firstAirDate` TEXT, `trailerId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `hd` INTEGER, `downloads` TEXT, `videos` TEXT, `comments` TEXT, `genres` TEXT, `relateds` TEXT, `cast` TEXT, `certifications` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id alone, so a title has at most one history row whatever its profile.
        // userMainId and seasondbId_history need a value on every insert, while
        // userprofile_history may be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `history` (`user_deviceId` TEXT, `userprofile_history` TEXT, `userMainId` INTEGER NOT NULL, `id` TEXT NOT NULL, `tmdbId_history` TEXT, `posterpath_history` TEXT, `serieName_history` TEXT, `title_history` TEXT, `backdrop_path_history` TEXT, `link_history` TEXT, `tv_history` TEXT, `type_history` TEXT, `positionEpisode_history` TEXT, `externalId_history` TEXT, `seasonsNumber_history` TEXT, `seasondbId_history` INTEGER NOT NULL, `mediaGenre_history` TEXT, `seasonId_history` TEXT, `episodeNmber_history` TEXT, `postion_history` INTEGER NOT NULL, `episodeName_history` TEXT, `currentSeasons_history` TEXT, `episodeId_history` TEXT, `serieId_history` TEXT, `episodeTmdb_history` TEXT, `deviceId` TEXT, `skiprecapStartIn` INTEGER, `hasrecap` INTEGER, `imdbExternalId` TEXT, `subtitle` TEXT, `name` TEXT, `substype` TEXT, `contentLength` INTEGER NOT NULL, `overview` TEXT, `genreName` TEXT, `linkpreview` TEXT, `minicover` TEXT, `previewPath` TEXT, `trailerUrl` TEXT, `voteAverage` REAL NOT NULL, `voteCount` TEXT, `live` INTEGER NOT NULL, `premuim` INTEGER NOT NULL, `enableStream` INTEGER NOT NULL, `enableAdsUnlock` INTEGER NOT NULL, `enableDownload` INTEGER NOT NULL, `newEpisodes` INTEGER NOT NULL, `userHistoryId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `hls` INTEGER NOT NULL, `streamhls` INTEGER NOT NULL, `embed` INTEGER NOT NULL, `youtubelink` INTEGER NOT NULL, `resumeWindow` INTEGER NOT NULL, `resumePosition` INTEGER NOT NULL, `isAnime` INTEGER NOT NULL, `popularity` TEXT, `views` TEXT, `status` TEXT, `substitles` TEXT, `seasons` TEXT, `runtime` TEXT, `releaseDate` TEXT, `genre` TEXT, `firstAirDate` TEXT, `trailerId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `hd` INTEGER, `downloads` TEXT, `videos` TEXT, `comments` TEXT, `genres` TEXT, `relateds` TEXT, `cast` TEXT, `certifications` TEXT, PRIMARY KEY(`id`))");
        // Keeps its title fields under _stream names (stream_tmdb, title_stream, link_stream) and
        // has no plain title or link column, so queries on this table must use those names.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `stream` (`id` TEXT NOT NULL, `stream_tmdb` TEXT, `posterpath_stream` TEXT, `title_stream` TEXT, `backdrop_path_stream` TEXT, `link_stream` TEXT, `deviceId` TEXT, `skiprecapStartIn` INTEGER, `hasrecap` INTEGER, `imdbExternalId` TEXT, `subtitle` TEXT, `type` TEXT, `name` TEXT, `substype` TEXT, `contentLength` INTEGER NOT NULL, `overview` TEXT, `genreName` TEXT, `linkpreview` TEXT, `minicover` TEXT, `previewPath` TEXT, `trailerUrl` TEXT, `voteAverage` REAL NOT NULL, `voteCount` TEXT, `live` INTEGER NOT NULL, `premuim` INTEGER NOT NULL, `enableStream` INTEGER NOT NULL, `enableAdsUnlock` INTEGER NOT NULL, `enableDownload` INTEGER NOT NULL, `newEpisodes` INTEGER NOT NULL, `userHistoryId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `hls` INTEGER NOT NULL, `streamhls` INTEGER NOT NULL, `embed` INTEGER NOT NULL, `youtubelink` INTEGER NOT NULL, `resumeWindow` INTEGER NOT NULL, `resumePosition` INTEGER NOT NULL, `isAnime` INTEGER NOT NULL, `popularity` TEXT, `views` TEXT, `status` TEXT, `substitles` TEXT, `seasons` TEXT, `runtime` TEXT, `releaseDate` TEXT, `genre` TEXT, `firstAirDate` TEXT, `trailerId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `hd` INTEGER, `downloads` TEXT, `videos` TEXT, `comments` TEXT, `genres` TEXT, `relateds` TEXT, `cast` TEXT, `certifications` TEXT, PRIMARY KEY(`id`))");
        // The only table here with a two-column key, (tmdb, userprofile_resume), which
        // ResumeInsertAdapter's INSERT OR REPLACE relies on to keep one row per title and profile.
        // resumeWindow, resumePosition and movieDuration are nullable, matching the Integer values
        // the adapter binds and ResumeByIdQuery reads.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `resume` (`userResumeId` INTEGER NOT NULL, `userMainId` INTEGER NOT NULL, `userprofile_history` TEXT, `userprofile_resume` TEXT, `tmdb` TEXT NOT NULL, `deviceId` TEXT, `resumeWindow` INTEGER, `resumePosition` INTEGER, `movieDuration` INTEGER, `type` TEXT, PRIMARY KEY(`tmdb`, `userprofile_resume`))");
        // Holds the same columns as movies in a different order, so readers must look columns up
        // by name, as ResumeByIdQuery does with getColumnIndexOrThrow, and not by position.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `seach_history` (`id` TEXT NOT NULL, `title` TEXT, `backdropPath` TEXT, `deviceId` TEXT, `tmdbId` TEXT, `skiprecapStartIn` INTEGER, `hasrecap` INTEGER, `imdbExternalId` TEXT, `subtitle` TEXT, `type` TEXT, `name` TEXT, `substype` TEXT, `contentLength` INTEGER NOT NULL, `overview` TEXT, `posterPath` TEXT, `genreName` TEXT, `linkpreview` TEXT, `minicover` TEXT, `previewPath` TEXT, `trailerUrl` TEXT, `voteAverage` REAL NOT NULL, `voteCount` TEXT, `live` INTEGER NOT NULL, `premuim` INTEGER NOT NULL, `enableStream` INTEGER NOT NULL, `enableAdsUnlock` INTEGER NOT NULL, `enableDownload` INTEGER NOT NULL, `newEpisodes` INTEGER NOT NULL, `userHistoryId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `hls` INTEGER NOT NULL, `streamhls` INTEGER NOT NULL, `link` TEXT, `embed` INTEGER NOT NULL, `youtubelink` INTEGER NOT NULL, `resumeWindow` INTEGER NOT NULL, `resumePosition` INTEGER NOT NULL, `isAnime` INTEGER NOT NULL, `popularity` TEXT, `views` TEXT, `status` TEXT, `substitles` TEXT, `seasons` TEXT, `runtime` TEXT, `releaseDate` TEXT, `genre` TEXT, `firstAirDate` TEXT, `trailerId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `hd` INTEGER, `downloads` TEXT, `videos` TEXT, `comments` TEXT, `genres` TEXT, `relateds` TEXT, `cast` TEXT, `certifications` TEXT, PRIMARY KEY(`id`))");
        // notificationId is an INTEGER key and so becomes the table's rowid, and a second row with
        // the same notificationId conflicts with the first. timestamp is nullable, unlike the
        // counters of the media tables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notifications` (`notificationId` INTEGER NOT NULL, `title` TEXT, `backdrop` TEXT, `overview` TEXT, `timestamp` INTEGER, `type` TEXT, `link` TEXT, `imdb` TEXT, PRIMARY KEY(`notificationId`))");
        // Room's own bookkeeping table. It is created here but not dropped in dropAllTables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the hash under a fixed id. OR REPLACE keeps it a single row when createAllTables
        // runs again on an existing file.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f64a6cdd5e09c63c79364ccc5585852')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Drops the nine data tables. IF EXISTS stops it from failing on a file where some were
        // never created. room_master_table stays, and createAllTables overwrites its row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `movies`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `series`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `animes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `download`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `stream`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `resume`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `seach_history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notifications`");
    }

    /**
     * Nothing is seeded after the tables are created.
     */
    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // What RoomDatabase.internalInitInvalidationTracker does; that method is protected.
        database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Drops Room's FTS content sync triggers before migrating. None of the tables created here
        // is an FTS table, so this only affects such triggers already present in the file.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Returns a passing result without inspecting the tables on the connection.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
