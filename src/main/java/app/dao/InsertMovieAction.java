/*
 * Inserts one MediaTitle through the LocalDao's insertAdapter on the SQLiteConnection that must be
 * passed as invoke's argument, and returns null.
 */
package app.dao;

import kotlin.jvm.functions.Function1;
import media.MediaTitle;
import androidx.sqlite.SQLiteConnection;

public final class InsertMovieAction implements Function1 {
    public final LocalDao dao;
    public final MediaTitle movie;

    public InsertMovieAction(LocalDao dao, MediaTitle movie) {
        this.dao = dao;
        this.movie = movie;
    }

    @Override
    public final Object invoke(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        this.dao.insertAdapter.insert(connection, this.movie);
        return null;
    }
}
