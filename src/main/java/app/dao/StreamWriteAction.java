package app.dao;

import functions.DatabaseFunction;
import media.AnimeItem;
import media.MediaPreview;
import media.MediaTitle;
import sqlite.SQLiteConnection;

/**
 * Mode 0 inserts an anime through a DaoHolder; any other mode updates a stream entry through a
 * StreamDaoImpl. This is the reverse of DaoCallAction's pairing.
 */
public final class StreamWriteAction implements DatabaseFunction {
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
        switch (mode) {
            case 0:
                DaoHolder animeDao = (DaoHolder) owner;
                AnimeItem animeItem = (AnimeItem) entity;
                SQLiteConnection connection = (SQLiteConnection) input;
                // Anime insert here, while DaoCallAction mode 0 does the anime update.
                animeDao.animeInsertAdapter.e(connection, animeItem);
                return null;
            default:
                StreamDaoImpl streamDao = (StreamDaoImpl) owner;
                MediaPreview mediaPreview = (MediaPreview) entity;
                SQLiteConnection streamConnection = (SQLiteConnection) input;
                // Update adapter, so only rows that already exist change.
                streamDao.streamUpdateAdapter.f(streamConnection, mediaPreview);
                return null;
        }
    }
}
