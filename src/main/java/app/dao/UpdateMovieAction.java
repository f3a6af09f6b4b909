/*
 * Applies the LocalDao's updateAdapter to one MediaTitle on the SQLiteConnection passed to invoke
 * and returns null; it is the update counterpart to InsertMovieAction.
 */
package app.dao;

import kotlin.jvm.functions.Function1;
import media.MediaTitle;
import androidx.sqlite.SQLiteConnection;

public final class UpdateMovieAction implements Function1 {
    public final LocalDao dao;
    public final MediaTitle movie;

    public UpdateMovieAction(LocalDao localDao, MediaTitle movie) {
        this.dao = localDao;
        this.movie = movie;
    }

    @Override
    public final Object invoke(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        this.dao.updateAdapter.handle(connection, this.movie);
        return null;
    }
}
