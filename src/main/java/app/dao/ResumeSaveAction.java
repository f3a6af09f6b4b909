/*
 * Wraps one insert of a SerieItem so it can run as a function of a SQLiteConnection, handing the
 * work to the helper held by a HistoryDaoImpl.
 */
package app.dao;

import media.SerieItem;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ResumeSaveAction implements Function1 {
    public final HistoryDaoImpl repository;
    public final SerieItem callback;

    public ResumeSaveAction(HistoryDaoImpl repository, SerieItem callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object connectionObj) {
        SQLiteConnection _connection = (SQLiteConnection) connectionObj;
        repository.helper.insert(_connection, callback);
        // invoke always returns null, whatever the insert does.
        return null;

    }

}
