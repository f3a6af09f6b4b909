package app.dao;

import functions.DatabaseFunction;
import media.MediaTitle;
import sqlite.SQLiteConnection;

/**
 * Writes one movie through the dao's update adapter on the connection passed in; it always returns
 * null.
 */
public final class UpdateMovieAction implements DatabaseFunction {
    public final LocalDao dao;
    public final MediaTitle movie;

    public UpdateMovieAction(LocalDao localDao, MediaTitle movie) {
        this.dao = localDao;
        this.movie = movie;
    }

    @Override
    public final Object invoke(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        this.dao.movieUpdateAdapter.f(connection, this.movie);
        return null;
    }
}
