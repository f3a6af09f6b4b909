package dao;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;
import media.SerieItem;

/**
 * DAO of the "history" table, as EasyPlexDatabase hands it out from getSeriesDao() (implemented by
 * app.dao.HistoryDaoImpl).
 */
public interface SeriesDao {

    LiveData getHistoryEntry(int id, String value);

    /** The history entry of a title of the given type (the anime screen's name for getHistoryEntry). */
    default LiveData findItem(int id, String type) {
        return getHistoryEntry(id, type);
    }

    void saveResume(SerieItem serieItem);

    void updateStatus(int id, String status);

    void deleteHistory(int id);

    Flow getHistory(int id);

    boolean historyExists(int id, int userId);

    void updateTitle(int id, String title);

    boolean historyPresent(int id, int userId);

    void deleteHistoryByUser(int userId);

    Flow getHistoryItems(int id);

    /** Whether the main account (userMainId) has a history row for the title (historyPresent). */
    default boolean hasHistoryForUser(int id, int userId) {
        return historyPresent(id, userId);
    }

    /** Whether the profile (userprofile_history) has a history row for the title (historyExists). */
    default boolean hasHistoryForProfile(int id, int profileId) {
        return historyExists(id, profileId);
    }

    /** Removes a title's history row (= deleteHistory of its id), as the series screen's remove action passes the row. */
    default void delete(SerieItem item) {
        deleteHistory(Integer.parseInt(item.getId()));
    }
}
