/*
 * Loads every header stored for one download, identified by its UUID, from download_info_headers
 * on a connection given at invoke time. For the bind, Converters turns the UUID into text. Each
 * row's text goes back through Converters to a UUID, so both directions must agree on one format.
 * The result is a list, which is empty when no header matches.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import dbutil.ColumnUtil;
import entity.DownloadHeader;
import kotlin.jvm.functions.Function1;
import typeconverter.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class DownloadHeadersQuery implements Function1 {

    public final UUID infoId;

    public DownloadHeadersQuery(UUID infoId) {
        this.infoId = infoId;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM download_info_headers WHERE infoId = ?");
        try {
            String infoIdText = Converters.uuidToString(infoId);
            // If the converter yields null, NULL is bound; infoId = NULL is never true in SQL, so
            // the list comes back empty.
            if (infoIdText == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, infoIdText);
            }
            int _cursorIndexOfId = ColumnUtil.getColumnIndex(statement, "id");
            int _cursorIndexOfInfoId = ColumnUtil.getColumnIndex(statement, "infoId");
            int _cursorIndexOfName = ColumnUtil.getColumnIndex(statement, "name");
            int _cursorIndexOfValue = ColumnUtil.getColumnIndex(statement, "value");
            List<DownloadHeader> _result = new ArrayList<>();
            while (statement.step()) {
                String _tmp;
                if (statement.isNull(_cursorIndexOfInfoId)) {
                    _tmp = null;
                } else {
                    _tmp = statement.getText(_cursorIndexOfInfoId);
                }
                UUID _tmpInfoId = Converters.uuidFromString(_tmp);
                String _tmpName;
                if (statement.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = statement.getText(_cursorIndexOfName);
                }
                String _tmpValue;
                if (statement.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = statement.getText(_cursorIndexOfValue);
                }
                // The constructor takes no id, so the stored id is set on the new object after it
                // is built.
                DownloadHeader _item = new DownloadHeader(_tmpInfoId, _tmpName, _tmpValue);
                _item.id = statement.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The statement is closed in finally, even when a read or a conversion throws.
            statement.close();
        }
    }
}
