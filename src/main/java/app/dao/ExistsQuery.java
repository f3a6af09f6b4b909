/*
 * Checks whether a row with a given id exists, using the SQLiteConnection passed to invoke, and
 * returns a boxed Boolean. StreamDaoImpl.hasStream builds it with mode 1 to check the stream
 * table.
 */
package app.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ExistsQuery implements Function1 {
    public final int mode;
    public final int id;

    public ExistsQuery(int id, int mode) {
        this.mode = mode;
        this.id = id;
    }

    // Mode 0 looks the id up in the animes table, any other mode in the stream table.
    @Override
    public final Object invoke(Object input) {
        // Each branch closes its statement in finally, so the prepared statement is released even
        // when bindLong or step throws.
        SQLiteStatement stmt;
        switch (mode) {
            case 0:
                int animeId = this.id;
                SQLiteConnection connection = (SQLiteConnection) input;
                stmt =
                        connection.prepare(
                                "SELECT EXISTS(SELECT * FROM animes WHERE id = ?)");
                try {
                    stmt.bindLong(1, animeId);
                    // EXISTS always yields one row holding 1 or 0, so step() is true and the
                    // answer comes from getLong(0); for example, an id of 7 with no matching row
                    // reads 0 and returns false.
                    return stmt.step() && (int) stmt.getLong(0) != 0;
                } finally {
                    stmt.close();
                }
            default:
                int streamId = this.id;
                SQLiteConnection streamConnection = (SQLiteConnection) input;
                stmt =
                        streamConnection.prepare(
                                "SELECT EXISTS(SELECT * FROM stream WHERE id = ?)");
                try {
                    stmt.bindLong(1, streamId);
                    return stmt.step() && (int) stmt.getLong(0) != 0;
                } finally {
                    stmt.close();
                }
        }
    }
}
