/*
 * Inserts one series entry through the owning DAO's insert adapter once Room supplies a connection
 * inside its write transaction.
 */
package app.dao;

import media.MediaStub;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class SeriesInsertTask implements Function1 {

    public final SeriesDaoImpl dao;

    public final MediaStub series;

    public SeriesInsertTask(SeriesDaoImpl seriesDaoImpl, MediaStub mediaStub) {
        this.dao = seriesDaoImpl;
        this.series = mediaStub;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Runs on the connection Room passed in, so the insert joins that transaction.
        this.dao.insertAdapter.insert(connection, this.series);
        return null;
    }
}
