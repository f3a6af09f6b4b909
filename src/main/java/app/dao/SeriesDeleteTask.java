/*
 * Deletes one series entry through the owning DAO's delete adapter once Room supplies a connection
 * inside its write transaction.
 */
package app.dao;

import media.MediaStub;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class SeriesDeleteTask implements Function1 {

    public final SeriesDaoImpl dao;

    public final MediaStub series;

    public SeriesDeleteTask(SeriesDaoImpl seriesDaoImpl, MediaStub mediaStub) {
        this.dao = seriesDaoImpl;
        this.series = mediaStub;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // The adapter binds the entry's id to its DELETE statement and runs it on this connection.
        this.dao.deletionAdapter.handle(connection, this.series);
        return null;
    }
}
