/*
 * Provides search history as a Room flow that re-runs its query whenever the search history table
 * changes; the only state is the database.
 */
package app.dao;

import com.elsator.data.local.EasyPlexDatabase;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.Flow;

public final class SearchDaoImpl implements SearchDao {

    public final RoomDatabase database;

    public SearchDaoImpl(EasyPlexDatabase easyPlexDatabase) {
        this.database = easyPlexDatabase;
    }

    @Override
    public final Flow getSearchHistory() {
        // The name must match the table exactly as spelled here, or changes to it will not re-run
        // the query.
        String[] tables = {"seach_history"};
        SearchHistoryQuery searchHistoryQuery = new SearchHistoryQuery(0);
        return androidx.room.coroutines.FlowUtil.createFlow(this.database, false, tables, searchHistoryQuery);
    }
}
