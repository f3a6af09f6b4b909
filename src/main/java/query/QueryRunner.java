package query;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * The name the DAOs (app.dao.DaoHolder, app.dao.LocalDao) use for Room's query runners: perform
 * runs a function on a connection of the database and returns its result (DBUtil.performBlocking),
 * createFlow observes the tables and re-runs it on each change (FlowUtil.createFlow).
 */
public final class QueryRunner {

    private QueryRunner() {
    }

    public static Object perform(RoomDatabase database, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(database, isReadOnly, inTransaction, block);
    }

    public static Flow createFlow(RoomDatabase database, boolean inTransaction, String[] tableNames, Function1 block) {
        return FlowUtil.createFlow(database, inTransaction, tableNames, block);
    }
}
