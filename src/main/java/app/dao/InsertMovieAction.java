package app.dao;

import functions.DatabaseFunction;
import media.MediaTitle;
import sqlite.SQLiteConnection;

/**
 * Writes one movie through the dao's insert adapter on the connection passed in.
 */
public final class InsertMovieAction implements DatabaseFunction {
    public final LocalDao dao;
    public final MediaTitle movie;

    public InsertMovieAction(LocalDao dao, MediaTitle movie) {
        this.dao = dao;
        this.movie = movie;
    }

    @Override
    public final Object invoke(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        // The adapter's SQL is INSERT OR REPLACE, so an existing row with the same key is
        // overwritten.
        this.dao.movieInsertAdapter.e(connection, this.movie);
        return null;
    }
}
