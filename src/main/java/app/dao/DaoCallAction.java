/*
 * Runs one insert on the SQLiteConnection passed to invoke, and the mode picks which one. Mode 0
 * puts an AnimeItem through a DaoHolder's insertAdapter. Any other mode puts a MediaPreview
 * through a StreamDaoImpl's streamInsertAdapter. StreamDaoImpl.insertStream builds it with mode 1
 * and hands it to AppInjection.execute.
 */
package app.dao;

import kotlin.jvm.functions.Function1;
import media.AnimeItem;
import media.MediaPreview;
import media.MediaTitle;
import androidx.sqlite.SQLiteConnection;

public final class DaoCallAction implements Function1 {
    public final int mode;
    public final Object owner;
    public final MediaTitle entity;

    public DaoCallAction(Object owner, MediaTitle entity, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object input) {
        // The owner and entity must have the types the mode expects, otherwise the casts throw
        // ClassCastException before anything is written; the result is null in both branches.
        switch (mode) {
            case 0:
                DaoHolder animeDao = (DaoHolder) owner;
                AnimeItem animeItem = (AnimeItem) entity;
                SQLiteConnection connection = (SQLiteConnection) input;
                animeDao.insertAdapter.insert(connection, animeItem);
                return null;
            default:
                StreamDaoImpl streamDao = (StreamDaoImpl) owner;
                MediaPreview mediaPreview = (MediaPreview) entity;
                SQLiteConnection streamConnection = (SQLiteConnection) input;
                streamDao.streamInsertAdapter.insert(streamConnection, mediaPreview);
                return null;
        }
    }
}
