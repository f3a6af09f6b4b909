package app.dao;

import kotlin.jvm.functions.Function1;
import media.MediaTitle;
import androidx.sqlite.SQLiteConnection;

/**
 * Deletes one movie through the dao's delete-by-id adapter on the connection passed in
 * (LocalDao.removeMovie).
 */
public final class WriteDownloadAction implements Function1 {
    public final LocalDao dao;
    public final MediaTitle movie;

    public WriteDownloadAction(LocalDao dao, MediaTitle movie) {
        this.dao = dao;
        this.movie = movie;
    }

    @Override
    public final Object invoke(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        this.dao.updateAdapter.handle(connection, this.movie);
        return null;
    }
}
