package app.dao;

import media.SerieItem;
import oh.l_2;
import v5.b_2;

/**
 * Task run on a connection that hands the stored SerieItem to the repository helper; it always
 * returns null.
 */
public final class ResumeSaveAction implements l_2 {
    public final HistoryDaoImpl repository;
    public final SerieItem callback;

    public ResumeSaveAction(HistoryDaoImpl repository, SerieItem callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object connectionObj) {
        b_2 _connection = (b_2) connectionObj;
        // Uses the connection given to invoke, so the call stays on whatever connection the caller
        // opened.
        repository.helper.f(_connection, callback);
        return null;

    }

}
