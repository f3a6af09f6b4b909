/*
 * Fronts the movies table and downloads on one database. getMovies builds a Flow tied to the
 * movies table name. Every other method wraps its work in an action or query object that
 * QueryRunner.perform runs: reads with the flags (true, false) and writes with (false, true). The
 * adapters live in public fields, and every write action except the delete-all task receives this
 * object.
 */
package app.dao;

import com.elsator.data.local.EasyPlexDatabase;

import app.database.ActionDispatcher;
import kotlinx.coroutines.flow.Flow;
import media.DownloadEntity;
import media.MediaTitle;
import androidx.room.RoomDatabase;
import query.QueryRunner;

public final class LocalDao implements ApiClient {
    public final RoomDatabase database;
    public final MovieInsertAdapter insertAdapter;
    /**
     * MovieDeleteAdapter issues DELETE FROM movies by id, so this field deletes rows despite its
     * name.
     */
    public final MovieDeleteAdapter updateAdapter;
    public final DownloadInsertAdapter deleteAdapter;

    public LocalDao(EasyPlexDatabase easyPlexDatabase) {
        this.database = easyPlexDatabase;
        this.insertAdapter = new MovieInsertAdapter();
        this.updateAdapter = new MovieDeleteAdapter();
        this.deleteAdapter = new DownloadInsertAdapter();
    }

    @Override
    public final Flow getMovies() {
        MovieLoadAllQuery movieLoadAllQuery = new MovieLoadAllQuery();
        return QueryRunner.createFlow(this.database, false, new String[]{"movies"}, movieLoadAllQuery);
    }

    @Override
    public final void addMovie(MediaTitle mediaTitle) {
        InsertMovieAction insertMovieAction = new InsertMovieAction(this, mediaTitle);
        QueryRunner.perform(this.database, false, true, insertMovieAction);
    }

    @Override
    public final boolean hasMovie(int id) {
        MovieExistsQuery movieExistsQuery = new MovieExistsQuery(id);
        // The unchecked Boolean cast requires the query object to produce a Boolean.
        return (Boolean) QueryRunner.perform(this.database, true, false, movieExistsQuery);
    }

    @Override
    public final void addDownload(DownloadEntity downloadEntity) {
        ActionDispatcher actionDispatcher = new ActionDispatcher(1, this, downloadEntity);
        QueryRunner.perform(this.database, false, true, actionDispatcher);
    }

    @Override
    public final void deleteAllMovies() {
        MovieDeleteAllTask movieDeleteAllTask = new MovieDeleteAllTask();
        QueryRunner.perform(this.database, false, true, movieDeleteAllTask);
    }

    @Override
    public final void removeMovie(MediaTitle mediaTitle) {
        WriteDownloadAction writeDownloadAction = new WriteDownloadAction(this, mediaTitle);
        QueryRunner.perform(this.database, false, true, writeDownloadAction);
    }
}
