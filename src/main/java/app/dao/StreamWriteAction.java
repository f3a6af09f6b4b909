/*
 * Runs one write on the SQLiteConnection passed to invoke and returns null, with the mode picking
 * the write. Mode 0 sends an AnimeItem to a DaoHolder's deleteAdapter, and any other mode sends a
 * MediaPreview to a StreamDaoImpl's streamUpdateAdapter. StreamDaoImpl.updateStream builds it with
 * mode 1.
 */
package app.dao;

import kotlin.jvm.functions.Function1;
import media.AnimeItem;
import media.MediaPreview;
import media.MediaTitle;
import androidx.sqlite.SQLiteConnection;

public final class StreamWriteAction implements Function1 {
    public final int mode;
    public final Object owner;
    public final MediaTitle entity;

    public StreamWriteAction(Object owner, MediaTitle entity, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object input) {
        // The owner and entity must have the types the mode expects, or the casts throw
        // ClassCastException before any adapter is called; DaoCallAction uses the same dispatch.
        switch (mode) {
            case 0:
                DaoHolder animeDao = (DaoHolder) owner;
                AnimeItem animeItem = (AnimeItem) entity;
                SQLiteConnection connection = (SQLiteConnection) input;
                // Anime delete here (DaoHolder.removeAnime), while DaoCallAction mode 0 inserts.
                animeDao.deleteAdapter.handle(connection, animeItem);
                return null;
            default:
                StreamDaoImpl streamDao = (StreamDaoImpl) owner;
                MediaPreview mediaPreview = (MediaPreview) entity;
                SQLiteConnection streamConnection = (SQLiteConnection) input;
                // Delete-by-id adapter of the stream table.
                streamDao.streamUpdateAdapter.handle(streamConnection, mediaPreview);
                return null;
        }
    }
}
