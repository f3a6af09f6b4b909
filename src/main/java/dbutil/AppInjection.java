package dbutil;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * The name app.dao.StreamDaoImpl uses for Room's query runners: execute runs a function on a
 * connection and returns its result (DBUtil.performBlocking), createFlow observes the tables
 * (FlowUtil.createFlow).
 */
public final class AppInjection {

    private AppInjection() {
    }

    public static Object execute(RoomDatabase database, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(database, isReadOnly, inTransaction, block);
    }

    public static Flow createFlow(RoomDatabase database, boolean inTransaction, String[] tableNames, Function1 block) {
        return FlowUtil.createFlow(database, inTransaction, tableNames, block);
    }
}
